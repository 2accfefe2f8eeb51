package confirm

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R

/**
 * A dialog whose confirm button dismisses it and then runs confirmAction.
 */
open class ConfirmDialog(context: Context) : Dialog(context) {
    var confirmAction: (() -> Unit)? = null

    /** Asks to accept the product's agreements before paying; confirming runs onConfirm. */
    constructor(context: Context, product: ProductEntity, onConfirm: () -> Unit) : this(context) {
        confirmAction = onConfirm
        setContentView(R.layout.ddjl_pay_layout_confirm_dialog)
        findViewById<TextView>(R.id.confirm_message).text = context.getString(
            R.string.ddjl_pay_str_bottom_protocol_once, context.getString(R.string.ddjl_pay_string_app_protocol_vip_service))
        findViewById<View>(R.id.confirm_cancel_btn).setOnClickListener { dismiss() }
        findViewById<View>(R.id.confirm_ok_btn).setOnClickListener {
            dismiss()
            confirmAction?.invoke()
        }
    }
}
