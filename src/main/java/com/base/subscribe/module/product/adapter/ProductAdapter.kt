/*
 * Supplies the card layout of the multi-tier page. The base adapter handles selection and the
 * price line, then calls onProductBound, which sets the card's name.
 */
package com.base.subscribe.module.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pay.SkuHelper
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R

/**
 * The product cards of the multi-tier page: name and price.
 */
class ProductAdapter(page: String) : SubBaseProductAdapter(page) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ddjl_layout_sub_product_item, parent, false))

    /**
     * Open, so other cards can build on the name binding while keeping the base price binding.
     */
    open class BaseProductViewHolder(view: View) : BaseViewHolder(view) {
        override fun onProductBound(product: ProductEntity) {
            // A SKU without skuName shows SkuHelper's usage-feature text instead, called with
            // false as its last argument.
            itemView.findViewById<TextView>(R.id.sub_custom_name).text =
                product.sku.skuName ?: SkuHelper.getUsageFeatureText(product.sku, itemView.context, false)
        }
    }
}
