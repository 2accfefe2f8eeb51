package listener

import android.app.Activity
import android.view.View

/** Kind 3: a page's back item closes the page. */
class BackClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            3 -> (target as Activity).finish()
        }
    }
}
