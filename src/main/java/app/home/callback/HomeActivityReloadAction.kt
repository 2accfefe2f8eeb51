/*
 * Calls HomeActivity.refresh when invoked, the same call HomeActivityRefreshAction makes.
 */
package app.home.callback

import com.zallevan.home.HomeActivity

class HomeActivityReloadAction(private val activity: HomeActivity) : () -> Unit {
    override operator fun invoke() {
        activity.refresh()
    }
}
