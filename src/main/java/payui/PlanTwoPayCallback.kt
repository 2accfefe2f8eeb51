package payui

import app.pay.dialog.RetainPlanTwoDialog

/**
 * The result of retention plan 2's payment: reported, and a failure is told to the user.
 */
class PlanTwoPayCallback(private val dialog: RetainPlanTwoDialog) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        reportRetainPay(dialog.context, "PLAN2", success)
    }
}
