/*
 * Builds two fixed, one-item lists, each holding a permanent-membership Sku, once, when the object
 * is first accessed. Both entries share the same prices, names, business type 4 and external JSON.
 * The permanent list also carries a skuId and an HMS ProductInfo for that same product. The lists
 * are mutable and global, so a change made by any caller is seen by all later readers.
 */
package app.pay

import com.huawei.hms.iap.entity.ProductInfo
import com.tools.pay.entity.Sku

object DefaultSkus {
    val permanentSkus : MutableList<Sku>
    val defaultSkus : MutableList<Sku>

    init {
        val productInfo = ProductInfo()
        productInfo.productId = "permanent"
        productInfo.productName = "def"
        // In HMS micro-units, 198000000 is 198, which matches the 19800 fen (198 yuan) used for
        // the Sku prices below.
        productInfo.microsPrice = 198000000
        productInfo.subSpecialPriceMicros = 0
        productInfo.priceType = 1

        // The two unnamed zeros fill, by position, the parameters that follow customBusinessType
        // in Sku's constructor.
        permanentSkus = mutableListOf(
            Sku(
                appId = "def",
                skuType = 1,
                skuGroupType = 5,
                interval = -1,
                skuName = "永久会员",
                skuDesc = "折合0.01/天",
                originPrice = 19800,
                priceDiscount = 19800,
                showPrice = 19800,
                customBusinessType = 4,
                0,
                0,
                external = "{\"btnTag\":\"每天仅0.01元\",\"btnText\":\"198元永久使用\",\"interval\":-1,\"skuTopScript\":\"\",\"subType\":2}",
                skuId = "permanent",
                productInfo = productInfo,
            )
        )
        // Same entry as permanentSkus, except skuGroupType is 1 rather than 5, and skuId and
        // productInfo are not passed, so they take Sku's own defaults.
        defaultSkus = mutableListOf(
            Sku(
                appId = "def",
                skuType = 1,
                skuGroupType = 1,
                interval = -1,
                skuName = "永久会员",
                skuDesc = "折合0.01/天",
                originPrice = 19800,
                priceDiscount = 19800,
                showPrice = 19800,
                customBusinessType = 4,
                0,
                0,
                external = "{\"btnTag\":\"每天仅0.01元\",\"btnText\":\"198元永久使用\",\"interval\":-1,\"skuTopScript\":\"\",\"subType\":2}",
            )
        )
    }
}
