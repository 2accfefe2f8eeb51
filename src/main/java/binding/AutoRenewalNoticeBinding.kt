package binding

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The auto-renewal notice: its confirm button and message. AutoRenewalNoticeDialog builds it.
 */
class AutoRenewalNoticeBinding(
    private val rootView: ConstraintLayout,
    val confirm: AppCompatTextView,
    val msg: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
