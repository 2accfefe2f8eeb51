/*
 * Hides the home loading indicator when a job finishes, whatever its error.
 */
package app.home.callback

import com.zallevan.home.HomeActivity

class ErrorHandlerAction(private val activity: HomeActivity) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        activity.hideLoading()
    }
}
