package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.annotation.ColorInt

/**
 * A link drawn in the given colour, without underline; subclasses handle the tap.
 */
abstract class ColorClickableSpan(@ColorInt private val color: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
