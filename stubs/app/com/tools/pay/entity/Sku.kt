// Stand-in for the billing SDK's product entity (com.tools.pay). Prices are in fen.
package com.tools.pay.entity

import com.huawei.hms.iap.entity.ProductInfo

data class Sku(
    val appId: String?,
    val skuType: Int,
    val skuGroupType: Int,
    val interval: Int,
    val skuName: String?,
    val skuDesc: String?,
    val originPrice: Long,
    val priceDiscount: Long,
    val showPrice: Long,
    val customBusinessType: Int,
    val subscribePrice: Long,
    val payChannel: Int,
    val external: String? = null,
    val skuId: String? = null,
    val onTrial: Int = 0,
    val trialDays: Int = 0,
    val productInfo: ProductInfo? = null,
    val id: Long = 0,
) {
    /** The price a page shows and may replace (fen); starts as showPrice. */
    var price: Long = showPrice
}
