/*
 * Drawn in the given colour; a tap runs the action chosen by kind, where kind 0 opens the target
 * ALiLoginActivity's privacy policy in WebClientActivity.
 */
package common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.web.WebClientActivity

/**
 * A link in the colour given. kind 0: the privacy policy of ALiLoginActivity (target).
 */
class PrivacyClickableSpan(val color: Int, val kind: Int, val target: Any) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Other kinds do nothing on tap; for kind 0 the target must be an ALiLoginActivity or the
        // cast throws.
        when (kind) {
            0 -> {
                val activity = target as ALiLoginActivity
                WebClientActivity.launch(activity, R.string.str_privacy_policy, activity.privacyUrl)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
