/*
 * Feeds a banner with image pages: each constructor entry is an Int that Glide loads as a resource
 * into the item's image view. onCreateViewHolder inflates the item layout, wraps its root and
 * image child in a BannerBinding, and hands that to the nested BannerViewHolder. getRealCount and
 * onBindRealViewHolder, the BannerBaseAdapter hooks overridden here, report the list size and load
 * the entry at the given position.
 */
package subscribe.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.common.pay.R
import com.lib.banner.BannerBaseAdapter
import databinding.BannerBinding

class BannerAdapter(list: List<Int>) : BannerBaseAdapter() {
    private val imageIds: List<Int> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.ddjl_layout_sub_banner_item, parent, false)
        val id = R.id.subBannerIv
        // A layout without subBannerIv fails here with that view's resource name; the cast below
        // also needs the layout root to be a ConstraintLayout.
        val image: AppCompatImageView = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val binding = BannerBinding(view as ConstraintLayout, image)
        return BannerViewHolder(binding)
    }

    override fun getRealCount(): Int {
        return imageIds.size
    }

    override fun onBindRealViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BannerViewHolder
        val imageId = imageIds[position]
        Glide.with(viewHolder.itemView.context)
            .load(imageId)
            .into(viewHolder.binding.image)
    }

    class BannerViewHolder(
        viewBinding: BannerBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding: BannerBinding = viewBinding
    }

}
