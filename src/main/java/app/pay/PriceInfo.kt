package app.pay

/**
 * The price part of a product's external JSON, in fen.
 */
class PriceInfo(val enabled: Boolean, val price: Long?, val originalPrice: Long?)
