/*
 * Shows goods in a banner, one UerGoodBean per page, where each bean's header, name and msg are
 * resource ids. onCreateViewHolder inflates the item layout and looks up its four children in a
 * fixed order, building a GoodBinding only when all four are found and otherwise throwing for the
 * first one missing. onBindRealViewHolder sets the header drawable as a background, resolves the
 * two strings, and loads the same star drawable for every item.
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
import com.common.pay.bean.UerGoodBean
import com.google.android.material.imageview.ShapeableImageView
import com.lib.banner.BannerBaseAdapter
import databinding.GoodBinding

class GoodAdapter(list: List<UerGoodBean>):BannerBaseAdapter() {
    private val goods: List<UerGoodBean> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.ddjl_item_sub_page_good_layout, parent, false)
        // Tracks the id being looked up so a missing child can be reported
        var id = R.id.itemSubPageGoodIvHeader
        // Each lookup runs only after the previous one succeeds, so the chain stops at the first
        // absent view and id is not advanced past it.
        val header: ShapeableImageView? = ViewBindings.findChildViewById(view, id)
        if (header != null) {
            id = R.id.itemSubPageGoodIvStar
            val star: ImageView? = ViewBindings.findChildViewById(view, id)
            if (star != null) {
                id = R.id.itemSubPageGoodTvMsg
                val msg: TextView? = ViewBindings.findChildViewById(view, id)
                if (msg != null) {
                    id = R.id.itemSubPageGoodTvName
                    val name: TextView? = ViewBindings.findChildViewById(view, id)
                    if (name != null) {
                        val binding =
                            GoodBinding(view as ConstraintLayout, header, star, msg, name)
                        return GoodViewHolder(binding)
                    }
                }
            }
        }
        // For example, if header and star exist but msg does not, id is itemSubPageGoodTvMsg at
        // this point and that name goes into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun getRealCount(): Int {
        return goods.size
    }

    override fun onBindRealViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val goodHolder = (holder as GoodViewHolder)
        val bean = goods[position]
        val binding = goodHolder.binding
        val context = binding.root.context
        // The header resource is applied as a background rather than loaded through Glide, unlike
        // the star below.
        binding.header.setBackgroundResource(bean.header)
        binding.name.text = context.getString(bean.name)
        binding.msg.text = context.getString(bean.msg)
        Glide.with(context).load(R.drawable.ddjl_ic_sub_page_star).into(binding.star)
    }

    class GoodViewHolder(viewBinding: GoodBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding: GoodBinding = viewBinding
    }

}
