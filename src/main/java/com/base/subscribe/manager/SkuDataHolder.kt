/*
 * Keeps each page's SKU list in memory; setting a page again replaces its list.
 */
package com.base.subscribe.manager

import com.tools.pay.entity.Sku

/**
 * Products loaded ahead of time, by page.
 */
object SkuDataHolder {
    private val multiProducts = mutableMapOf<String, List<Sku>>()

    fun setMultiProductList(page: String, skus: List<Sku>) {
        multiProducts[page] = skus
    }

    /**
     * False both for a page never set and for one whose list is empty.
     */
    fun isLocalMultiHadData(page: String): Boolean = !multiProducts[page].isNullOrEmpty()

    fun getMultiProductList(page: String): List<Sku>? = multiProducts[page]
}
