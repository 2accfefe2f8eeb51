package phonelogin.support

import android.text.TextPaint
import android.text.style.ClickableSpan

/** A link span drawn in the given colour, without underline. */
abstract class ColoredLinkSpan(private val color: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
    }
}
