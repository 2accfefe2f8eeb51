package app.pay.dialog

import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.bean.ProductEntity

/**
 * Retention plan 1's renewal agreement dialog, for the offered product.
 */
class RetainProtocolDialog(val product: ProductEntity?) : SubBaseProtocolDialog()
