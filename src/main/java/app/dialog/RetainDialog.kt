package app.dialog

import android.app.Dialog
import android.content.Context

/**
 * A retention prompt; its close control dismisses it.
 */
class RetainDialog(context: Context) : Dialog(context)
