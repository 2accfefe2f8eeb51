/*
 * Same as the refresh action: invoking it calls refresh on the activity.
 */
package app.home.callback

import com.zallevan.home.HomeActivity

class HomeRefreshCallback(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.refresh()
    }
}
