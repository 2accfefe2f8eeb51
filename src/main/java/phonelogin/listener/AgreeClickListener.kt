package phonelogin.listener

import android.view.View

/** The single-product page's agreement box (0): a tap ticks or unticks it. */
class AgreeClickListener(private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (index == 0) v.isSelected = !v.isSelected
    }
}
