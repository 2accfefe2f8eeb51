/*
 * Routes a view click to one of several actions, chosen by the integer `type` given at
 * construction, with `target` cast to the class that action needs. Types 0, 1 and 2 each make one
 * call on their target. Any other type treats the target as a `TeamIntroActivity` and handles its
 * main button. A logged-in user is sent to `BelnoTorActivity`. Otherwise the listener checks for
 * internet through a `ConnectivityManager` cached in the shared `NetworkUtils` field, then either
 * reports a network failure or registers a login callback and starts one-key login.
 */
package phonelogin.listener

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Toast
import com.base.subscribe.module.product.SubFeatureFragment
import com.google.android.material.search.SearchView
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import com.brarevo.zallevan.R
import com.brarevo.zallevan.team.TeamIntroActivity
import com.brarevo.zallevan.team.TeamLoginCallback
import com.brarevo.zallevan.team.pay.BelnoTorActivity
import account.AccountManager
import analytics.EventTracker
import app.pay.SkuHelper
import network.NetworkUtils

/**
 * `type` and `target` must agree: a mismatched target throws ClassCastException when the click
 * happens, not when the listener is built.
 */
class ClickDispatchListener  constructor
    (val type: Int, val target: Any) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(type){
            // The `?.` makes this a no-op when the fragment has no activity, for example after it
            // is detached.
            0-> (target as SubFeatureFragment).activity?.finish()
            1-> (target as SearchView).clearText()
            2-> PlNoSmsFrag.onViewClick(target as PlNoSmsFrag, v)
            else-> {
                val activity = target as TeamIntroActivity
                // The event is recorded before the login check, so every click is counted whatever
                // path follows.
                EventTracker.onEvent(2, "click", "btn", "ck_experience_now")
                if (AccountManager.getInstance(activity).isLogin()) {
                    val intent = Intent(activity, BelnoTorActivity::class.java)
                    intent.putExtra("NEXT_SUB", false)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    val resultListener = TeamIntroActivity.LoginResultHandler(activity)
                    // The first click that reaches this point fills the shared cache; later
                    // clicks, from any caller of `NetworkUtils`, reuse that instance.
                    if (NetworkUtils.connectivityManager == null) {
                        NetworkUtils.connectivityManager =
                            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    }
                    val manager = NetworkUtils.connectivityManager
                    // Any null along the chain counts as offline. For example, with no active
                    // network, `network` is null, so `capabilities` is null and `hasInternet` is
                    // false.
                    val hasInternet = if (manager != null) {
                        val network = manager.activeNetwork
                        val capabilities = if (network != null) manager.getNetworkCapabilities(network) else null
                        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                    } else {
                        false
                    }
                    if (!hasInternet) {
                        // 无网络时上报失败原因并提示
                        SkuHelper.payCallback?.invoke("fail", "reason", "-1_net_err", 0)
                        Toast.makeText(activity, R.string.ddjl_l_p_f, Toast.LENGTH_SHORT).show()
                    } else {
                        val loginCallback = TeamLoginCallback(activity, resultListener)
                        // The callback is registered before login starts, so the login result is
                        // delivered to this activity's `TeamLoginCallback`.
                        PhoneLoginHelper.setLoginCallBack(loginCallback)
                        PhoneLoginHelper.startOneKeyLogin(activity)
                    }
                }
            }
        }
    }

}
