package com.base.subscribe

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.adapter.ProductAdapter

/**
 * What a product list page tells its host. onLogin returns true when the host signs the user in
 * itself; otherwise the page starts the one-key login.
 */
interface SubCallback {
    fun onLogin(needDialog: Boolean): Boolean
    fun loginSuccess(userInfo: UserInfo?)
    fun onPageShow(source: String)
    fun clickProductItem(source: String, entity: ProductEntity?, position: Int, viewholder: ProductAdapter.BaseProductViewHolder)
    fun onSelectedProductItem(source: String, entity: ProductEntity?, position: Int, viewholder: ProductAdapter.BaseProductViewHolder)
    fun clickPay(source: String, entity: ProductEntity?)
    fun paySuccess(source: String, entity: ProductEntity?)
    fun payFailed(source: String, entity: ProductEntity?, code: Int, msg: String)
}
