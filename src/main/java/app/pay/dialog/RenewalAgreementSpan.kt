package app.pay.dialog

import android.view.View

import androidx.annotation.ColorInt

import app.pay.SkuHelper
import span.ColorClickableSpan

/**
 * Tapping invokes SkuHelper.renewPageOpener; when it is null the tap does nothing.
 */
class RenewalAgreementSpan(@ColorInt color: Int) : ColorClickableSpan(color) {
    override fun onClick(widget: View) {
        SkuHelper.renewPageOpener?.invoke()
    }
}
