package span

import android.text.Spannable

/**
 * Sets a span over [start, end) and gives the same text back.
 */
object SpanUtils {
    fun setSpan(text: Spannable, start: Int, end: Int, span: Any): Spannable {
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
