package phonelogin.listener

import android.view.View

/** The single-product page's clicks; 0 is its close button, which leaves the page. */
class FragmentClickListener(private val fragment: SingleProductFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (index == 0) fragment.activity?.finish()
    }
}
