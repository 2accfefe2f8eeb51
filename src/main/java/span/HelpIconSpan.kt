package span

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * The help icon at the end of the renewal protocol text, drawn at the text's line height.
 */
class HelpIconSpan(drawable: Drawable) : ImageSpan(drawable.apply {
    setBounds(0, 0, intrinsicWidth.coerceAtLeast(1), intrinsicHeight.coerceAtLeast(1))
}, ALIGN_BASELINE)
