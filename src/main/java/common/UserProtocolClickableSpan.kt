/*
 * When tapped, opens the activity's protocolUrl in WebClientActivity under the user agreement
 * title.
 */
package common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.web.WebClientActivity

/**
 * The user agreement link of ALiLoginActivity, in the colour given.
 */
class UserProtocolClickableSpan(private val activity: ALiLoginActivity, private val color: Int) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        WebClientActivity.launch(activity, R.string.str_user_protocol, activity.protocolUrl)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the link colour and underline; the given colour then replaces the colour,
        // and the underline stays.
        super.updateDrawState(ds)
        ds.color = color
    }
}
