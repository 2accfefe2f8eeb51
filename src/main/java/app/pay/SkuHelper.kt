/*
 * Central payment helper. It holds hooks and config that other code assigns, caches the pay plan
 * the pay service selects, filters SKUs by channel, and builds price and duration labels for pay
 * screens. Prices are in fen (1/100 yuan), and the formatters drop zero decimals. refreshUser
 * stores the server user in CountdownPrefs. isVipUser then combines that cached user with
 * PaySdk.isVip, so it reflects the server only after a refresh.
 */
package app.pay

import android.app.Activity
import android.content.Context
import com.base.subscribe.UserManager
import com.common.pay.AppPayConfig
import com.common.pay.R
import com.common.pay.ui.SubMultiProductsActivity
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import json.ExternalInfo
import plan.PayPlan
import prefs.CountdownPrefs
import java.text.DecimalFormat
import kotlin.coroutines.cancellation.CancellationException

object SkuHelper {
    /**
     * Shared cache: refreshUser writes to it, and refreshUser and isVipUser read from it.
     */
    val userStore = CountdownPrefs
    /**
     * Assignable hooks for other pay code. This object only stores them and calls none of them.
     */
    var payCallback: ((skuId: String, productId: String, token: String, skuType: Int) -> Unit)? =
        null
    var onPayStart: (() -> Unit)? = null
    var onPaySuccess: (() -> Unit)? = null
    var onPayFail: (() -> Unit)? = null
    var renewPageOpener: (() -> Unit)? = null
    var vipServiceOpener: (() -> Unit)? = null
    var onActivityReady: ((Activity) -> Unit)? = null
    var appPayConfig: AppPayConfig? = null
    /**
     * Stays PLAN_ONE until queryPlanType has run at least once.
     */
    var currentPlan: PayPlan = PayPlan.PLAN_ONE
    /**
     * Map key that queryPlanType looks up in planTypeToCodeMap.
     */
    const val planTypeKey = "SVZOKYNZTP"

    /**
     * Any failure falls back to PLAN_ONE, and so does a code no PayPlan matches. Failures include
     * a null plan group or a missing key, which the !! turns into an exception. A cancelled caller
     * stops here instead. The result is also cached in currentPlan.
     */
    suspend fun queryPlanType(): PayPlan {
        val result = runCatching {
            val planCode = PaySdk.queryFunctionalPlanGroup()?.planTypeToCodeMap?.get(planTypeKey)!!
            PayPlan.values().find { it.planCode == planCode } ?: PayPlan.PLAN_ONE
        }.onFailure { if (it is CancellationException) throw it }
        currentPlan = result.getOrDefault(PayPlan.PLAN_ONE)
        return currentPlan
    }

    /**
     * 根据支付渠道筛选SKU
     *
     * @param channel -1=渠道0和1, 0=渠道0, 其他=渠道1
     * @return 筛选后的SKU列表
     */
    suspend fun querySkusByChannel(channel: Int): List<Sku>? {
        // Returns null when querySkus returns null. Besides the channel, only business types 120
        // to 123 are kept. For example, with channel 5, a SKU with payChannel 0 is dropped.
        return PaySdk.querySkus()
            ?.filter { sku ->
                val channelMatch = when (channel) {
                    -1 -> sku.payChannel == 0 || sku.payChannel == 1
                    0 -> sku.payChannel == 0
                    else -> sku.payChannel == 1
                }
                channelMatch && sku.customBusinessType in 120..123
            }
    }

    /**
     * Worked cases: 19800 gives "198", 1990 gives "19.9", 1999 gives "19.99". String.format uses
     * the default locale, so the decimal separator can differ by device.
     */
    fun formatPriceFen(priceFen: Long): String {
        return when {
            priceFen % 100 == 0L -> {
                val yuan = priceFen / 100
                yuan.toString()
            }

            priceFen % 10 == 0L -> {
                val yuan = priceFen / 100f
                String.format("%.1f", yuan)
            }

            else -> {
                val yuan = priceFen / 100f
                String.format("%.2f", yuan)
            }
        }
    }

    /**
     * Builds a new list on each call. 39800 fen is 398 yuan. Business type 122 gets the yearly
     * label in getUsageFeatureText.
     */
    fun getTeamSkus(): List<Sku> {
        return listOf(
            Sku(
                appId = "team_def",
                skuType = 1,
                skuGroupType = 1,
                interval = -1,
                skuName = null,
                skuDesc = null,
                originPrice = 39800,
                priceDiscount = 39800,
                showPrice = 39800,
                customBusinessType = 122,
                0,
                0,
                external = "{\"maxMembers\":6}",
            ),
        )
    }

    /**
     * A server user wins and is cached. If the query returns null, the cached user is used
     * instead. UserManager is updated even when both are null.
     */
    suspend fun refreshUser(): User? {
        var user = PaySdk.queryUser()

        if (user != null) {
            userStore.saveUser(user)
        } else if (userStore.getCachedUser() != null) {
            // 本地有用户信息时沿用本地缓存
            user = userStore.getCachedUser()
        }
        //更新全局的用户信息
        UserManager.updateUserInfo(user)
        return user
    }

    /**
     * 检查sku是否是订阅类型
     */
    fun isSubscription(sku: Sku): Boolean {
        return sku.skuType == 2
    }

    /**
     * With no cached user, only PaySdk.isVip decides. Otherwise the cached expiry must also be in
     * the future, so an expiry one second ago gives false even if PaySdk reports VIP.
     */
    fun isVipUser(): Boolean {
        val currentUser = userStore.getCachedUser()
        if (currentUser == null) {
            return PaySdk.isVip()
        }
        return PaySdk.isVip() && currentUser.vipExpireTimeTimestamp - System.currentTimeMillis() > 0
    }


    // 格式化订阅价格
    fun formatSubscribePrice(sku: Sku): String {
        // Same rounding rules as formatPriceFen, plus a "￥" prefix: 1500 gives "￥15" and 1250
        // gives "￥12.5".
        return if (sku.subscribePrice % 100 == 0L) {
            "￥" + sku.subscribePrice / 100
        } else if (sku.subscribePrice % 10 == 0L) {
            String.format("￥%.1f", sku.subscribePrice / 100f)
        } else {
            String.format("￥%.2f", sku.subscribePrice / 100f)
        }
    }

    // 格式化显示价格（非订阅）
    fun formatShowPrice(sku: Sku): String {
        return "￥" + formatPriceFen(sku.showPrice).toString()
    }

    // 生成按钮文字
    fun getPayButtonText(sku: Sku, context: Context): String {
        // A subscription shows the price and the long period text, such as "￥15/" followed by the
        // monthly label. Any other SKU shows only its showPrice.
        return if (isSubscription(sku)) {
            context.getString(R.string.ddjl_pay_v_n_p,
                "${formatSubscribePrice(sku)}/${getUsageFeatureText(sku,context,false)}")
        } else {
            context.getString(R.string.ddjl_pay_v_o_p,formatShowPrice(sku))
        }
    }

    /**
     * Get the usage feature text based on SKU custom business type
     * 根据SKU自定义业务类型获取使用特征文本
     */
    fun getUsageFeatureText(sku: Sku, context: Context, short: Boolean): String {
        val foreverText = if (short) {
            context.getString(R.string.ddjl_pay_v_s_u_f_s)
        } else {
            context.getString(R.string.ddjl_pay_v_s_u_f)
        }
        // Each legacy code shares its label with one code from 120 to 123. Code 1 fills the month
        // string with "3". Any unmatched code yields an empty string.
        return when (sku.customBusinessType) {
            0, 122 -> context.getString(R.string.ddjl_pay_v_s_u_y)
            1 -> context.getString(R.string.ddjl_pay_v_s_u_m_h,"3")
            2, 121 -> context.getString(R.string.ddjl_pay_v_s_u_m)
            3 -> context.getString(R.string.ddjl_pay_v_s_u_d)
            4, 123 -> foreverText
            5, 120 -> context.getString(R.string.ddjl_pay_v_s_u_w)
            else -> {""}
        }
    }

    // 根据SKU自定义业务类型获取按钮上的时长文本
    fun getUsageButtonText(sku: Sku, context: Context): String {
        // Mostly uses different string variants than getUsageFeatureText, but 1 and the forever
        // codes 4 and 123 reuse the same texts.
        return when (sku.customBusinessType) {
            0, 122 -> {
                context.getString(R.string.ddjl_pay_v_s_u_y_o)
            }
            1 -> {
                context.getString(R.string.ddjl_pay_v_s_u_m_h,"3")
            }
            2, 121 -> {
                context.getString(R.string.ddjl_pay_v_s_u_m_o)
            }
            3 -> {
                context.getString(R.string.ddjl_pay_v_s_u_d_o)
            }
            4, 123 -> {
                context.getString(R.string.ddjl_pay_v_s_u_f)
            }
            5, 120 -> {
                context.getString(R.string.ddjl_pay_v_s_u_w_o)
            }
            else -> ""
        }
    }

    //检查是否有折扣优惠
    fun isTrialDiscount(sku: Sku): Boolean {
        // The first-period showPrice must be below the renewal subscribePrice. For example, 100
        // against 1500 counts as a discount.
        return isSubscription(sku) && sku.onTrial == 1 && sku.showPrice < sku.subscribePrice
    }

    fun getExternalPrice(sku: Sku): String {
        // Returns an empty string when external is missing or its enabled flag is off. external is
        // therefore parsed twice.
        if (sku.external.isNullOrEmpty()) return ""
        if (!hasExternalFlag(sku)) return ""

        val extraInfo: PriceInfo = ExternalInfo.parse(sku.external!!) as PriceInfo
        // A null price reads as 0, giving "0".
        val extraPrice = extraInfo.price ?: 0L
        val yuan = extraPrice / 100.0
        return when (yuan) {
            // This branch matches when yuan is a whole number: 2000 fen gives "20". Otherwise
            // DecimalFormat keeps up to two decimals, so 1990 gives "19.9".
            yuan.toLong().toDouble() -> {
                yuan.toLong().toString()
            }

            else -> {
                val format = DecimalFormat("#.##")
                format.format(yuan)
            }
        }
    }

    fun hasExternalFlag(sku: Sku): Boolean {
        if (sku.external.isNullOrEmpty()) return false

        val extraInfo: PriceInfo = ExternalInfo.parse(sku.external!!) as PriceInfo
        return extraInfo.enabled
    }

    /**
     * A VIP runs function, and a null function does nothing. A non-VIP gets the multi-product page
     * opened with the source tag, and function is not run.
     */
    fun runIfVipOrOpenPage(context: Context, source: String, function: (() -> Unit)?) {
        if (isVipUser()) {
            function?.let { function() }
        } else {
            SubMultiProductsActivity.SubMultiProductsLauncher.start(context, source)
        }
    }
}
