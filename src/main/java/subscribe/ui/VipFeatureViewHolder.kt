/*
 * Holds the VipFeatureBinding that VipFeatureAdapter reads when it binds a row.
 */
package subscribe.ui

import androidx.recyclerview.widget.RecyclerView
import databinding.VipFeatureBinding

class VipFeatureViewHolder(viewBinding: VipFeatureBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    val binding: VipFeatureBinding = viewBinding
}
