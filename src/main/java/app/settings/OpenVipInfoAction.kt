/*
 * Opens PayVipUserInfoActivity from the held view's context; LoginCheckAction passes an instance
 * of it to SkuHelper.runIfVipOrOpenPage.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import com.common.pay.ui.PayVipUserInfoActivity

class OpenVipInfoAction(private val view: View) : () -> Unit {
    override fun invoke() {
        view.context.let {
            Intent(it, PayVipUserInfoActivity::class.java).apply {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context.
                if (it !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }.let(it::startActivity)
        }
    }
}
