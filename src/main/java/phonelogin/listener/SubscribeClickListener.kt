package phonelogin.listener

import android.view.View

/**
 * The single-product page's subscribe button (0): with the agreement box shown and not ticked it
 * asks first, otherwise it pays.
 */
class SubscribeClickListener(private val index: Int, private val fragment: SingleProductFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (index != 0) return
        val agree = fragment.binding?.ivAgree
        if (agree != null && agree.visibility == View.VISIBLE && !agree.isSelected) fragment.showDialog() else fragment.startPay()
    }
}
