// Stand-in for the banner library's adapter base (com.lib.banner): pages are the real items, and
// BannerDriver wraps from the last page to the first.
package com.lib.banner

import androidx.recyclerview.widget.RecyclerView

abstract class BannerBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun getRealCount(): Int

    abstract fun onBindRealViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun getItemCount(): Int = getRealCount()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindRealViewHolder(holder, position)
    }
}
