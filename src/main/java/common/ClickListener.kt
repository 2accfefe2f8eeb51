package common

import android.view.View
import app.ui.click.AliLoginListener
import app.ui.click.LoginAgreementDialog
import com.base.subscribe.module.login.ALiLoginActivity
import com.tools.pay.PaySdk

/**
 * kind 1: the Alipay login button of ALiLoginActivity (target).
 */
class ClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> (target as ALiLoginActivity).onAliLoginClick()
        }
    }

    private fun ALiLoginActivity.onAliLoginClick() {
        // The agreement lives in the check box's selection state, which tapping the protocol text
        // toggles. Without it the dialog asks first; its agree button ticks the box and logs in.
        if (!binding.agreeCheckBox.isSelected) {
            val dialog = LoginAgreementDialog(this)
            dialog.confirmAction = {
                binding.agreeCheckBox.isSelected = true
                PaySdk.loginAli(this, AliLoginListener(this))
            }
            dialog.show()
            return
        }
        PaySdk.loginAli(this, AliLoginListener(this))
    }
}
