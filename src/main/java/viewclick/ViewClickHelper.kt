package viewclick

import android.view.View
import androidx.constraintlayout.widget.Group
import kotlin.jvm.internal.Ref
import throttle.ThrottledClickListener

/**
 * Click binding for views and for constraint Groups, which have no click of their own: each view
 * a Group references gets the handler.
 */
object ViewClickHelper {

    fun bindClick(view: View, onClick: (View) -> Unit) {
        targets(view).forEach { it.setOnClickListener(onClick) }
    }

    /** Taps closer than intervalMs to the last accepted one are dropped. */
    fun bindThrottledClick(intervalMs: Long, view: View, onClick: (View) -> Unit) {
        val lastClick = Ref.LongRef()
        targets(view).forEach { it.setOnClickListener(ThrottledClickListener(lastClick, intervalMs, onClick)) }
    }

    private fun targets(view: View): List<View> =
        if (view is Group) view.referencedIds.map { id -> view.rootView.findViewById<View>(id) } else listOf(view)
}
