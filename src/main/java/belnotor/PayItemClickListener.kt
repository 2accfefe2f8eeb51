/*
 * Click listener that passes its SKU and the item's parent view to the activity's selectSku.
 */
package belnotor

import android.view.View
import android.view.ViewGroup
import com.brarevo.zallevan.team.pay.BelnoTorActivity
import com.tools.pay.entity.Sku

class PayItemClickListener(
    val activity: BelnoTorActivity,
    val itemParent: ViewGroup,
    val subProduct: Sku
) : View.OnClickListener {
    override fun onClick(v: View?) = activity.selectSku(itemParent, subProduct)
}
