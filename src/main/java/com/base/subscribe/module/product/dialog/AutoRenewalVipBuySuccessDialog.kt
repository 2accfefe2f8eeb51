package com.base.subscribe.module.product.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * Shown after an auto-renewal VIP purchase. Its close and monthly buttons both leave the dialog.
 */
class AutoRenewalVipBuySuccessDialog(context: Context) : Dialog(context) {
    companion object {
        @JvmStatic
        fun onCloseClick(dialog: AutoRenewalVipBuySuccessDialog, v: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onMonthlyClick(dialog: AutoRenewalVipBuySuccessDialog, v: View) {
            dialog.dismiss()
        }
    }
}
