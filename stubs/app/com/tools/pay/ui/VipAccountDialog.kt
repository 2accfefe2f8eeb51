// Stand-in for the billing SDK's VIP account dialog (com.tools.pay.ui): a tap on its close
// control dismisses it.
package com.tools.pay.ui

import android.app.Dialog
import android.content.Context
import android.view.View

class VipAccountDialog(context: Context) : Dialog(context) {
    companion object {
        @JvmStatic
        fun handleClick(dialog: VipAccountDialog, v: View) {
            dialog.dismiss()
        }
    }
}
