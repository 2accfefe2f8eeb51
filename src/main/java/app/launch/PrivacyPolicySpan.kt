/*
 * Clickable span for the launcher's privacy policy link: a tap opens the policy page in
 * WebClientActivity with its title, and the text draws purple_700, underlined, fake-bold and
 * shadowless.
 */
package app.launch

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.base.subscribe.module.web.WebClientActivity
import com.brarevo.zallevan.LauncherActivity
import com.brarevo.zallevan.R

class PrivacyPolicySpan(private val activity: LauncherActivity) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        WebClientActivity.launch(
            activity,
            R.string.app_title_privacy_policy,
            "https://pages.example/app/privacy_policy.html"
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.setColor(activity.resources.getColor(R.color.purple_700))
        ds.clearShadowLayer()
        ds.setUnderlineText(true)
        ds.setFakeBoldText(true)
    }
}
