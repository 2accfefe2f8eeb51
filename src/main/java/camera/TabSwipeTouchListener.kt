package camera

import android.view.MotionEvent
import android.view.View
import com.brarevo.zallevan.home.ui.TabSwitchView

/**
 * Hands the tab scroller's touches to the swipe handling and lets the scroller go on with them.
 */
class TabSwipeTouchListener(private val tabSwitchView: TabSwitchView) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        tabSwitchView.handleTabSwipe(tabSwitchView, event)
        return false
    }
}
