package com.base.subscribe.base.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pay.SkuHelper
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R

/**
 * The product cards of a pay page: one is selected at a time; tapping a card selects it and tells
 * onSelectChanged. Subclasses inflate the card; the base binds its price.
 */
abstract class SubBaseProductAdapter(val page: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var products: List<ProductEntity> = emptyList()
    var mSelectPos = 0
        private set
    var onSelectChanged: ((ProductEntity, Int) -> Unit)? = null

    fun getProducts(): List<ProductEntity> = products

    fun setProductData(list: List<ProductEntity>) {
        products = list
    }

    fun setMSelectPos(pos: Int) {
        mSelectPos = pos
        notifyDataSetChanged()
        products.getOrNull(pos)?.let { onSelectChanged?.invoke(it, pos) }
    }

    fun getSelectedProduct(): ProductEntity? = products.getOrNull(mSelectPos)

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = products[position]
        holder.itemView.isSelected = position == mSelectPos
        holder.itemView.setOnClickListener { if (holder.bindingAdapterPosition != mSelectPos) setMSelectPos(holder.bindingAdapterPosition) }
        (holder as? BaseViewHolder)?.let {
            val symbol = it.itemView.context.getString(R.string.ddjl_pay_str_sub_money_symbol)
            // A subscription shows its price per period, for example "¥19.9/月" (a trial its first price)
            it.tvProductPrice?.text = symbol + SkuHelper.formatPriceFen(product.sku.price) +
                if (product.isSubProduct()) "/" + product.renewalPeriod else ""
            it.onProductBound(product)
        }
    }

    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvProductPrice: TextView? = view.findViewById(R.id.sub_price)

        open fun onProductBound(product: ProductEntity) {}
    }
}
