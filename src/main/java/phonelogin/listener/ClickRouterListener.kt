/*
 * Routes a view click to one of five actions chosen by the integer `type`, casting `target` to the
 * class that action expects; a mismatched target throws ClassCastException on click.
 */
package phonelogin.listener

import android.content.Intent
import android.view.View
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SubFeatureFragment
import com.google.android.material.search.SearchView
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.brarevo.zallevan.team.TeamIntroActivity
import dialogs.VipDialog
import app.pay.SkuHelper
import app.pay.dialog.RetainPlanTwoDialog
import common.ShowFeatureCallback

class ClickRouterListener  constructor
    (val type: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type){
            0-> {
                val fragment = target as SubFeatureFragment
                // Acts only for a user who is not logged in; a logged-in user's click does
                // nothing. A VIP who is not logged in gets the VIP dialog, and anyone else goes to
                // the login screen. A null context skips both.
                if (!UserManager.isLogin()) {
                    if (UserManager.isVip()) {
                        fragment.context?.let { VipDialog(it, ShowFeatureCallback(fragment)).show() }
                    } else {
                        fragment.context?.let { it.startActivity(Intent(it, ALiLoginActivity::class.java)) }
                    }
                }
            }
            1->{
                val dialog = target as RetainPlanTwoDialog
                // 上报挽留方案二的点击后发起支付
                SkuHelper.payCallback?.invoke("click", "retain_click_PLAN2", "retain_click_PLAN2", 0)
                // Payment starts only when the dialog has an exit product; the click is reported
                // either way.
                dialog.exitProduct?.let { dialog.clickPay(it) }
            }
            2-> (target as SearchView).hide()
            3-> PlPhoneInputFrag.onViewClick(target as PlPhoneInputFrag, view)
            else-> (target as TeamIntroActivity).finish()
        }
    }

}
