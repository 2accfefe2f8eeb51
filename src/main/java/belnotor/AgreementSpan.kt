/*
 * Clickable span for agreement text: a tap runs SkuHelper.renewPageOpener if one is set, and the
 * text is drawn in the blue text color with its shadow cleared.
 */
package belnotor

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.brarevo.zallevan.R
import com.brarevo.zallevan.team.pay.BelnoTorActivity
import app.pay.SkuHelper

class AgreementSpan(val activity: BelnoTorActivity) : ClickableSpan() {
    override fun onClick(v: View) {
        SkuHelper.renewPageOpener?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = activity.resources.getColor(R.color.text_color_blue)
        ds.clearShadowLayer()
    }
}
