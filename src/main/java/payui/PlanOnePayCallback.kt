package payui

import android.widget.Toast
import app.pay.SkuHelper
import app.pay.dialog.RetainPlanOneDialog
import com.common.pay.R

/**
 * The result of retention plan 1's payment: reported, and a failure is told to the user.
 */
class PlanOnePayCallback(private val dialog: RetainPlanOneDialog) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        reportRetainPay(dialog.context, "PLAN1", success)
    }
}

internal fun reportRetainPay(context: android.content.Context?, plan: String, success: Boolean) {
    val event = if (success) "retain_pay_success_$plan" else "retain_pay_fail_$plan"
    SkuHelper.payCallback?.invoke("pay", event, event, 0)
    if (!success) context?.let { Toast.makeText(it, R.string.ddjl_b_v_f, Toast.LENGTH_SHORT).show() }
}
