package dialogs

import android.app.AlertDialog
import android.content.Context
import com.base.subscribe.R

/**
 * Shows a VIP the member interests; confirm runs onConfirm.
 */
class VipDialog(context: Context, onConfirm: () -> Unit) : AlertDialog(context) {
    init {
        setMessage(context.getString(R.string.ddjl_pay_str_vip_interests))
        setButton(BUTTON_POSITIVE, context.getString(R.string.dialog_confirm)) { _, _ -> onConfirm() }
    }
}
