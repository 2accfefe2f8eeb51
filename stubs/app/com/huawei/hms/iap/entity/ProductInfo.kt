// Stand-in for Huawei IAP's product entity (com.huawei.hms.iap.entity): plain data, no IAP service here.
package com.huawei.hms.iap.entity

class ProductInfo {
    var productId: String? = null
    var productName: String? = null
    var microsPrice: Long = 0
    var subSpecialPriceMicros: Long = 0
    var priceType: Int = 0
}
