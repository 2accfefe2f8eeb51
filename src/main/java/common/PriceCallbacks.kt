package common

import kotlin.jvm.internal.Ref

/** Keeps the product's tag; the price callbacks below keep a price the same way. */
open class SkuTagCallback(private val value: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        value.element = text
    }
}

/** Keeps the renewal price of the given channel. */
class SubscribePriceCallback(val channel: Int, price: Ref.ObjectRef<String>) : SkuTagCallback(price)

/** Keeps the shown price. */
class ShowPriceCallback(price: Ref.ObjectRef<String>) : SkuTagCallback(price)

/** Keeps the original price of the given channel. */
class OriginalPriceCallback(val channel: Int, price: Ref.ObjectRef<String>) : SkuTagCallback(price)
