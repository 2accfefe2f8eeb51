/*
 * Builds ConfirmDialog's view binding when its lazy delegate first asks. It inflates the layout
 * without a parent, then checks three child ids in order (content, confirm button, title) and
 * returns a binding of the root and button only when all exist.
 */
package app.launch

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.brarevo.zallevan.R
import app.databinding.ConfirmDialogBinding

/**
 * Inflates the confirm dialog layout and binds its views.
 */
class DialogBindingFactory(
    private val owner: ConfirmDialog
) : () -> ConfirmDialogBinding {
    override fun invoke(): ConfirmDialogBinding {
        val view: View = owner.layoutInflater.inflate(R.layout.dialog_confirm, null, false)
        // missingId follows the id under check, so if only the title is absent, the exception
        // message names the title's resource.
        var missingId = com.hjq.shape.R.id.content
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, com.hjq.shape.R.id.content) != null) {
            missingId = R.id.confirm_button
            val confirmButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.confirm_button)
            if (confirmButton != null) {
                missingId = com.hjq.shape.R.id.title
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, com.hjq.shape.R.id.title) != null) {
                    return ConfirmDialogBinding(view as ConstraintLayout, confirmButton)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
