/*
 * Wraps HomeActivity.update as a no-argument function value for callers.
 */
package app.home.callback

import com.zallevan.home.HomeActivity

class HomeActivityUpdateAction(private val activity: HomeActivity) : () -> Unit {
    override operator fun invoke() {
        activity.update()
    }
}
