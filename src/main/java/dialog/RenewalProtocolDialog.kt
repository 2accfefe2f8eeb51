package dialog

import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.bean.ProductEntity

/**
 * The product page's renewal agreement dialog, for the selected product.
 */
class RenewalProtocolDialog(val product: ProductEntity?) : SubBaseProtocolDialog()
