/*
 * Gives the product page typed fields for its views, so page code reaches each view without
 * looking it up again. The caller finds every view and passes it in; this class neither inflates
 * nor searches. Among the fields are three separate texts for hours, minutes and seconds, plus two
 * pagers, each with an indicator.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.lib.banner.indictor.BannerIndicator

/**
 * The product page's views that SubMultiProductsFragment keeps; it looks them up and builds this.
 */
class SubMultiProductsBinding(
    private val rootView: ConstraintLayout,
    val discountLayout: ConstraintLayout,
    val discountPrice: AppCompatTextView,
    val discountTitleRight: AppCompatTextView,
    val bannerPager: ViewPager2,
    val bannerDots: BannerIndicator,
    val goodDots: BannerIndicator,
    val topBg: ImageView,
    val vipCompareImage: ImageView,
    val renewalInfoArea: LinearLayout,
    val vipFeatureList: RecyclerView,
    val topPlaceholder: View,
    val goodPager: ViewPager2,
    val counterHh: AppCompatTextView,
    val counterMm: AppCompatTextView,
    val counterSs: AppCompatTextView,
    val protocolText: AppCompatTextView,
) : ViewBinding {
    /**
     * Hands back the outer ConstraintLayout given at construction, which is the view a host
     * attaches as content.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
