package com.base.subscribe.bean

import app.pay.PriceInfo
import com.tools.pay.entity.Sku
import json.ExternalInfo

/**
 * A product on a pay page: its SKU and the period it renews by (for example "月").
 */
class ProductEntity(val sku: Sku, val renewalPeriod: String) {
    /** skuType 2 is an auto-renewing subscription. */
    fun isSubProduct(): Boolean = sku.skuType == 2

    /** The SKU's external settings (price window interval, ...), null without any. */
    val external: PriceInfo? get() = sku.external?.let { ExternalInfo.parse(it) as PriceInfo }

    /** The SKU to pay on the channel, null when the product is not sold there. */
    fun getPaySku(channel: Int): Sku? = sku.takeIf { it.payChannel == channel }
}
