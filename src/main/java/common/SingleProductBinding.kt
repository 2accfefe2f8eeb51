/*
 * Groups the single-product page's views as non-null fields, and getRoot returns the FrameLayout.
 * Arguments bind by position, so the caller must pass each view in constructor order.
 */
package common

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.base.subscribe.widget.SubLottieView

/**
 * The single-product page's views that SingleProductFragment keeps; it looks them up and builds
 * this.
 */
class SingleProductBinding(
    private val rootView: FrameLayout,
    val ivAgree: ImageView,
    val tvContent: AppCompatTextView,
    val btSubscribe: SubLottieView,
    val rightHint: AppCompatTextView,
    val tvArticle: AppCompatTextView,
    val ivClose: AppCompatImageView,
    val tvCloseTimer: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
