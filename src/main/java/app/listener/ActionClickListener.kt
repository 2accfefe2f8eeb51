package app.listener

import android.view.View
import androidx.fragment.app.Fragment
import com.common.pay.ui.SubMultiProductsActivity

/** Kind 2: the settings screen's open-VIP button opens the purchase page. */
class ActionClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> SubMultiProductsActivity.SubMultiProductsLauncher.start((target as Fragment).requireContext(), "setting")
        }
    }
}
