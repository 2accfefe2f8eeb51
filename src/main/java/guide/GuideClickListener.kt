package guide

import android.view.View
import com.brarevo.zallevan.GuideActivity

/** Kind 3: the guide's start button leaves the guide. */
class GuideClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            3 -> (target as GuideActivity).finish()
        }
    }
}
