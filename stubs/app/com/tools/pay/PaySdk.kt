// Stand-in for the billing SDK (com.tools.pay): this machine has no billing service. Its product
// catalogue and plan group are the data file catalogue.json beside this file, and it always answers
// unpaid: the device's user has no VIP, paying always fails and nothing renews.
// Alipay and Huawei sign-in succeed at once as a user without VIP.
package com.tools.pay

import android.app.Activity
import org.json.JSONObject
import com.tools.pay.entity.PkgConfig
import com.tools.pay.entity.CancelResult
import com.tools.pay.entity.PlanGroup
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User

object PaySdk {

    /** The device's user, before and after any sign-in (phone login included): a user without VIP. */
    suspend fun queryUser(): User? = User()

    /**
     * What a paid account answers (or, with a map that throws, a billing server out of reach).
     * Nothing in the app sets these: only tests do, from the test sources; left alone, the
     * stand-in answers unpaid.
     */
    internal var paidVip = false
    internal var paidSubscriptions: MutableMap<Int, SubscribeInfo> = mutableMapOf()

    fun isVip(): Boolean = paidVip

    private val catalogue = JSONObject(PaySdk::class.java.getResourceAsStream("catalogue.json")!!.bufferedReader().readText())

    /** The plan group of the data file: plan type key to plan code. */
    internal var planTypeToCodeMap: Map<String, Int> =
        catalogue.getJSONObject("planTypeToCodeMap").let { map -> map.keys().asSequence().associateWith { map.getInt(it) } }

    suspend fun queryFunctionalPlanGroup(): PlanGroup? = PlanGroup(planTypeToCodeMap)

    /** The data file's products, and those its plans offer beside them. */
    suspend fun querySkus(): List<Sku>? {
        val planSkus = catalogue.getJSONObject("planSkus")
        return (listOf(catalogue.getJSONArray("skus")) + planTypeToCodeMap.values.mapNotNull { planSkus.optJSONArray("$it") })
            .flatMap { array -> (0 until array.length()).map { sku(array.getJSONObject(it)) } }
    }

    private fun sku(json: JSONObject) = Sku(
        json.getString("appId"), json.getInt("skuType"), json.getInt("skuGroupType"), json.getInt("interval"),
        json.optString("skuName"), json.optString("skuDesc"), json.getLong("originPrice"), json.getLong("priceDiscount"),
        json.getLong("showPrice"), json.getInt("customBusinessType"), json.getLong("subscribePrice"), json.getInt("payChannel"),
        external = json.optJSONObject("external")?.toString(), skuId = json.optString("skuId"),
        onTrial = json.optInt("onTrial"), trialDays = json.optInt("trialDays"), id = json.getLong("id"),
    )

    /** The package's config: the agreement starts unticked. */
    suspend fun queryPkgConfig(): PkgConfig = PkgConfig()

    /** Alipay sign-in: there is no Alipay here, so it signs in at once as a user without VIP. */
    fun loginAli(activity: Activity, listener: LoginListener) {
        listener.onStart()
        onLoginSuccess()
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
        onLoginSuccess()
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
