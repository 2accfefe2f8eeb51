package payui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.common.pay.R
import com.common.pay.sub.SubRenewalManagerActivity
import com.tools.pay.entity.User
import kotlin.jvm.internal.Ref

/**
 * The VIP page's renewal manager link: with a renewing subscription (set by VipRefreshBlock) it
 * opens the renewal manager, otherwise it says there is no subscription to manage.
 */
class RenewalClickListener(
    val user: User,
    private val renewing: Ref.BooleanRef,
    private val activity: Activity
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (renewing.element) {
            activity.startActivity(Intent(activity, SubRenewalManagerActivity::class.java))
        } else {
            Toast.makeText(activity, R.string.ddjl_str_pay_no_sub_manager, Toast.LENGTH_SHORT).show()
        }
    }
}
