package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.brarevo.zallevan.R
import dialog.AiDialog

/** A tip with a title, a text, cancel and a confirm button; each button runs its listener. */
class TipDialog(activity: Activity) : AiDialog(activity) {
    private val view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, container, false)

    var cancelListener: ((View) -> Unit)? = null
    var confirmListener: ((View) -> Unit)? = null

    init {
        container?.addView(view)
        view.findViewById<View>(R.id.tip_cancel).setOnClickListener { v -> cancelListener?.invoke(v) }
        view.findViewById<View>(R.id.tip_confirm).setOnClickListener { v ->
            dismiss()
            confirmListener?.invoke(v)
        }
    }

    fun setTitleText(res: Int) = view.findViewById<TextView>(R.id.tip_title).setText(res)

    fun setContentText(res: Int) = view.findViewById<TextView>(R.id.tip_content).setText(res)

    fun setConfirmText(res: Int) = view.findViewById<TextView>(R.id.tip_confirm).setText(res)
}
