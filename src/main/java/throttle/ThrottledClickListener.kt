package throttle

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Passes a tap on only when intervalMs have gone by since the last one passed on.
 */
class ThrottledClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMs: Long,
    private val action: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime.element != 0L && now - lastClickTime.element < intervalMs) return
        lastClickTime.element = now
        action(v)
    }
}
