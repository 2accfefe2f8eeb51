// Stand-in for the billing SDK (com.tools.pay): this machine has no billing service, so it always
// answers unpaid: no VIP, no products and no plan group; paying always fails and nothing renews.
// Alipay and Huawei sign-in succeed at once as a user without VIP.
package com.tools.pay

import android.app.Activity
import com.tools.pay.entity.PkgConfig
import com.tools.pay.entity.CancelResult
import com.tools.pay.entity.PlanGroup
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User

object PaySdk {

    /** The signed-in account (after any sign-in, phone login included): a user without VIP. */
    suspend fun queryUser(): User? = if (signedIn) User() else null

    /**
     * What a paid account answers. Nothing in the app sets these: only tests do, from the test
     * sources; left alone, the stand-in answers unpaid.
     */
    internal var paidVip = false
    internal val paidSubscriptions = mutableMapOf<Int, SubscribeInfo>()

    fun isVip(): Boolean = paidVip

    suspend fun queryFunctionalPlanGroup(): PlanGroup? = null

    suspend fun querySkus(): List<Sku>? = emptyList()

    /** The package's config: the agreement starts unticked. */
    suspend fun queryPkgConfig(): PkgConfig = PkgConfig()

    /** Alipay sign-in: there is no Alipay here, so it signs in at once as a user without VIP. */
    fun loginAli(activity: Activity, listener: LoginListener) {
        listener.onStart()
        listener.onSuccess(User())
    }

    private var signedIn = false

    fun isLogin(): Boolean = signedIn

    fun onLoginSuccess() {
        signedIn = true
    }

    fun logout() {
        signedIn = false
    }

    /** Huawei sign-in: there is no Huawei account service here, so it signs in as a user without VIP. */
    fun loginHuawei(activity: Activity, listener: LoginListener) {
        listener.onStart()
        listener.onSuccess(User())
    }

    /** There is no billing service: every payment fails. */
    fun pay(activity: Activity, sku: Sku, extra: Any?, onSuccess: () -> Unit, onFail: (code: Int, message: String) -> Unit) {
        onFail(-1, "no billing service")
    }

    /** No subscription exists on any channel (unless a test set one). */
    suspend fun querySubscribeInfo(payChannel: Int): SubscribeInfo? = paidSubscriptions[payChannel]

    /** Stops the channel's renewal; with no subscription there is nothing to cancel. */
    suspend fun cancelSubscribe(payChannel: Int): CancelResult? {
        val info = paidSubscriptions[payChannel] ?: return null
        paidSubscriptions[payChannel] = SubscribeInfo(0, info.amount, info.nextTime, info.payChannel)
        return CancelResult(CancelResult.Message(true))
    }
}
