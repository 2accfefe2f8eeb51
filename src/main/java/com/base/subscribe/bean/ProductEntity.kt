package com.base.subscribe.bean

import com.tools.pay.entity.Sku

/**
 * A product on a pay page: its SKU and the period it renews by (for example "月").
 */
class ProductEntity(val sku: Sku, val renewalPeriod: String) {
    /** skuType 2 is an auto-renewing subscription. */
    fun isSubProduct(): Boolean = sku.skuType == 2
}
