package app.activity

import android.app.Dialog
import android.content.Context

/**
 * A plain popup dialog that its close button dismisses.
 */
open class PopupDialog(context: Context) : Dialog(context)
