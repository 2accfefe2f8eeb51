package app.pay

/**
 * The price part of a product's external JSON, in fen, and its limited-price window (interval).
 */
class PriceInfo(val enabled: Boolean, val price: Long?, val originalPrice: Long?, val interval: Int? = null)
