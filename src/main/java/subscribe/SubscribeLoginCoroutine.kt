package subscribe

import android.app.Activity
import android.widget.Toast
import app.pay.SkuHelper
import com.common.pay.R
import com.common.pay.ui.SubMultiProductsFragment
import com.tools.pay.entity.User

/**
 * After sign-in on the product page: a user who already is VIP is told so and the page closes;
 * otherwise the payment that waited for the sign-in goes on (unless skipPay).
 */
class SubscribeLoginCoroutine(
    private val user: User?,
    private val skipPay: Boolean,
    private val fragment: SubMultiProductsFragment,
    private val activity: Activity,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (user != null && SkuHelper.isVipUser()) {
            Toast.makeText(activity, R.string.ddjl_str_pay_already_vip, Toast.LENGTH_SHORT).show()
            activity.finish()
            return
        }
        if (!skipPay) fragment.continuePayAfterLogin()
    }
}
