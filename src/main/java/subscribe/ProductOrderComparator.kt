package subscribe

import com.base.subscribe.bean.ProductEntity

/**
 * Orders products by their business type, the order the billing lists the kinds in.
 */
class ProductOrderComparator : Comparator<ProductEntity> {
    override fun compare(a: ProductEntity, b: ProductEntity): Int =
        a.sku.customBusinessType.compareTo(b.sku.customBusinessType)
}
