package app.launch

import androidx.lifecycle.Lifecycle
import com.brarevo.zallevan.LauncherActivity
import com.base.subscribe.PaySdkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import plan.PayPlan
import app.pay.SkuHelper

/**
 * For a signed-in user without VIP, loads the subscription plan, the start-page product and the
 * retention-dialog product in parallel. Then opens the home page on the main thread.
 */
internal suspend fun CoroutineScope.loadLaunchPlans(activity: LauncherActivity) {
    // If refreshUser returns null or a VIP user, no products are loaded and the home page opens
    // right away.
    val user = SkuHelper.refreshUser()
    if (user != null && !user.isVip) {
        // Load in parallel the subscription plan, the non-subscribed user's start-page product, and the exit/retention dialog product.
        val jobPlan = async { SkuHelper.queryPlanType() }
        val jobStartInit = async {
            // Passes 5 when the pay SDK reports that channel as supported, otherwise 1.
            PaySdkManager.preLoadProduct(
                "page1",
                listOf(if (PaySdkManager.isSupportHuaweiPay()) 5 else 1)
            )
        }
        val jobExitInit = async {
            // The retention page reads "page1" under plan one and "page2" under the others.
            val backPlan = jobPlan.await()
            val backProductType = when (backPlan) {
                PayPlan.PLAN_ONE -> "page1"
                else -> "page2"
            }
            PaySdkManager.preLoadProduct(
                backProductType,
                listOf(if (PaySdkManager.isSupportHuaweiPay()) 5 else 1)
            )
        }

        // Debug messages only; they are not printed.
        val plan = jobPlan.await()
        val planMessage = "PaySdk 获取到的Plan => $plan"
        val initProduct = jobStartInit.await()
        val initProductMessage = "PaySdk 获取到的商品 => $initProduct"
        val exitProduct = jobExitInit.await()
        val exitProductMessage = "PaySdk 获取到的挽留弹窗商品 => $exitProduct"
    }

    // The activity is driven on the main thread, whatever dispatcher ran the loads.
    withContext(Dispatchers.Main) {
        // Go to the home page.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            val homeMessage = "网络请求执行完成，跳转首页"
            activity.navigateToHome()
        }
    }
}
