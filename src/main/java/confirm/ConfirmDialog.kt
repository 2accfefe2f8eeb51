package confirm

import android.app.Dialog
import android.content.Context

/**
 * A dialog whose confirm button dismisses it and then runs confirmAction.
 */
open class ConfirmDialog(context: Context) : Dialog(context) {
    var confirmAction: (() -> Unit)? = null
}
