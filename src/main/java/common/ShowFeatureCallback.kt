package common

import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R
import com.base.subscribe.module.product.SubFeatureFragment

/**
 * Brings the feature page's member features into view, from the first one.
 */
class ShowFeatureCallback(private val fragment: SubFeatureFragment) : () -> Unit {
    override fun invoke() {
        fragment.view?.findViewById<RecyclerView>(R.id.subPageRvVipFeature)?.smoothScrollToPosition(0)
    }
}
