package subscribe

import androidx.activity.OnBackPressedCallback
import com.common.pay.ui.SubMultiProductsFragment

/**
 * The back key on the product page goes where its close icon goes.
 */
class BackPressedHandler(private val fragment: SubMultiProductsFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.onBackClick()
    }
}
