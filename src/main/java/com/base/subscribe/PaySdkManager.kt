package com.base.subscribe

import android.app.Activity
import android.os.Build
import app.pay.SkuHelper
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku

/**
 * The app's side of the billing SDK.
 */
object PaySdkManager {

    /** Huawei's in-app payment is offered on Huawei and Honor devices only. */
    fun isSupportHuaweiPay(): Boolean =
        Build.MANUFACTURER.equals("HUAWEI", true) || Build.MANUFACTURER.equals("HONOR", true)

    /**
     * Loads the products of the given pay channels and keeps them for the page.
     */
    suspend fun preLoadProduct(page: String, channels: List<Int>): List<Sku> {
        val skus = PaySdk.querySkus().orEmpty().filter { it.payChannel in channels }
        SkuDataHolder.setMultiProductList(page, skus)
        return skus
    }

    /** Signs in with the Huawei account. */
    fun loginHuaWei(activity: Activity, listener: LoginListener) {
        PaySdk.loginHuawei(activity, listener)
    }

    /** The SKU's tag (its id), for its limited-price window. */
    fun getSkuTag(sku: Sku?, callback: (String) -> Unit) = callback(sku?.skuId ?: sku?.appId ?: "")

    fun getShowPrice(sku: Sku?, callback: (String) -> Unit) = sku?.let { callback(SkuHelper.formatPriceFen(it.showPrice)) }

    fun getOriginalPrice(sku: Sku?, callback: (String) -> Unit) = sku?.let { callback(SkuHelper.formatPriceFen(it.originPrice)) }

    fun getAutoSubPrice(sku: Sku?, callback: (String) -> Unit) = sku?.let { callback(SkuHelper.formatPriceFen(it.subscribePrice)) }
}
