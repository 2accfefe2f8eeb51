package app.pay.dialog

import android.view.View

import androidx.annotation.ColorInt

import app.pay.SkuHelper
import span.ColorClickableSpan

/**
 * Tapping invokes SkuHelper.vipServiceOpener; when it is null the tap does nothing.
 */
class OnceVipLinkSpan(@ColorInt color: Int) : ColorClickableSpan(color) {
    override fun onClick(widget: View) {
        SkuHelper.vipServiceOpener?.invoke()
    }
}
