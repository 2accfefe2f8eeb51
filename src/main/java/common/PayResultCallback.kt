package common

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.pay.SkuHelper
import com.common.pay.R
import com.tools.pay.entity.Sku
import kotlinx.coroutines.launch
import phonelogin.listener.SingleProductFragment

/** A paid single product: the user is refreshed and the page closes. */
class PayResultCallback(private val fragment: SingleProductFragment, private val sku: Sku) : () -> Unit {
    override fun invoke() {
        SkuHelper.payCallback?.invoke("pay_success", "from_${fragment.source}", "p_${sku.id}", 0)
        fragment.lifecycleScope.launch {
            SkuHelper.refreshUser()
            fragment.activity?.finish()
        }
    }
}

/** A failed payment is told to the user; the page stays. */
class PayFailCallback(private val fragment: SingleProductFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        SkuHelper.payCallback?.invoke("fail", "pay_fail", "pay_fail_$code", 0)
        fragment.context?.let { Toast.makeText(it, R.string.ddjl_b_v_f, Toast.LENGTH_SHORT).show() }
    }
}
