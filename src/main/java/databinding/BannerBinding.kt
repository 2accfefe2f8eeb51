package databinding

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * One banner page: its image. BannerAdapter looks it up and builds this.
 */
class BannerBinding(private val rootView: ConstraintLayout, val image: AppCompatImageView) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
