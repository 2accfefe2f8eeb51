package common

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The member notice page: back button and status bar strip. MemberNoticeActivity builds it.
 */
class ActivityMemberNoticeBinding(
    private val rootView: ConstraintLayout,
    val back: AppCompatImageView,
    val viewStatus: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
