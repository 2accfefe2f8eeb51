/*
 * Lists VIP features in a plain RecyclerView, one VipFeatureBean per row, each with a text
 * resource and an icon that Glide loads. onCreateViewHolder inflates the row, finds the icon and
 * then the text view, and wraps them with the root in a VipFeatureBinding inside a
 * VipFeatureViewHolder. onBindViewHolder casts the holder back and fills both views for the
 * position.
 */
package subscribe.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.common.pay.R
import com.common.pay.bean.VipFeatureBean
import databinding.VipFeatureBinding

class VipFeatureAdapter(list: List<VipFeatureBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val features: List<VipFeatureBean> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.ddjl_item_sub_page_vip_feature_layout, parent, false)
        // Tracks the id being looked up so a missing child can be reported
        var id = R.id.itemSubVipFeatureIv
        val icon: ImageView? = ViewBindings.findChildViewById(view, id)
        if (icon != null) {
            id = R.id.itemSubVipFeatureTv
            val text: TextView? = ViewBindings.findChildViewById(view, id)
            if (text != null) {
                val binding =
                    VipFeatureBinding(view as ConstraintLayout, icon, text)
                return VipFeatureViewHolder(binding)
            }
        }
        // Reached only when a lookup fails; id then names the missing child, for example
        // itemSubVipFeatureTv when only the icon was found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun getItemCount(): Int {
        return features.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as VipFeatureViewHolder)
        val bean = features[position]
        val binding = viewHolder.binding
        // bean.info is a string resource id resolved through the row's context, while bean.icon is
        // passed to Glide as it is.
        binding.text.text = binding.root.context.getString(bean.info)
        Glide.with(viewHolder.itemView.context).load(bean.icon).into(binding.icon)
    }

}
