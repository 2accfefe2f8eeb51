package core

import android.text.style.ClickableSpan
import android.view.View
import app.ui.click.LoginAgreementDialog
import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity

/**
 * The user agreement link of the login agreement dialog.
 */
class ProtocolSpan(private val dialog: LoginAgreementDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebClientActivity.launch(dialog.context, R.string.str_user_protocol, dialog.protocolUrl)
    }
}
