/*
 * A suspend function that acts only for index 1. It preloads products, stores the first with its
 * feature text and shows its pay text, or else hides the subscribe button.
 */
package common

import android.view.View
import app.pay.SkuHelper
import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import kotlinx.coroutines.CoroutineScope
import phonelogin.listener.SingleProductFragment

/**
 * Work of the single-product page's lifecycle; 1 loads its Alipay product and shows its price.
 */
class SingleProductLoader(private val index: Int, private val fragment: SingleProductFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (index != 1) return
        val sku = PaySdkManager.preLoadProduct("single", listOf(1)).firstOrNull()
        val context = fragment.context
        // An empty list and a detached fragment, whose context is null, both hide the button;
        // loading is dismissed either way.
        if (sku != null && context != null) {
            fragment.product = ProductEntity(sku, SkuHelper.getUsageFeatureText(sku, context, true))
            fragment.binding?.tvContent?.text = SkuHelper.getPayButtonText(sku, context)
        } else {
            fragment.binding?.btSubscribe?.visibility = View.GONE
        }
        fragment.dismissLoading()
    }
}
