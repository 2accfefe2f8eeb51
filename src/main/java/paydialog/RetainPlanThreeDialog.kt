/*
 * Shows retention plan 3 as a non-cancellable dialog. Each button first dismisses it and then
 * calls its optional callback, so the host decides what continue and close do.
 */
package paydialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import com.common.pay.R

/**
 * Retention plan 3: the discounted price, "continue" (onContinue) and close (onClose).
 */
class RetainPlanThreeDialog(activity: Activity, private val price: String) : Dialog(activity, R.style.DialogTheme) {
    var onContinue: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ddjl_dialog_retain_plan_3)
        // Back presses and outside taps do nothing, so only the two buttons close the dialog.
        setCancelable(false)
        findViewById<TextView>(R.id.tv_discount_price).text = context.getString(R.string.ddjl_v_s_p, price)
        findViewById<TextView>(R.id.btn_go_on).setOnClickListener {
            dismiss()
            onContinue?.invoke()
        }
        findViewById<android.view.View>(R.id.iv_close).setOnClickListener {
            dismiss()
            onClose?.invoke()
        }
    }
}
