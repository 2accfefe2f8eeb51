package payui

import android.app.Activity

/**
 * Closing retention plan 3 closes its page.
 */
class PlanThreeCloseAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
