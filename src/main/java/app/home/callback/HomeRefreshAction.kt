/*
 * Asks the home activity to refresh when invoked, taking no arguments.
 */
package app.home.callback

import com.zallevan.home.HomeActivity

class HomeRefreshAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.refresh()
    }
}
