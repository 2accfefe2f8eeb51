package dialog

import android.app.Dialog
import android.content.Context

/**
 * The pay prompt; its close control dismisses it.
 */
class PayDialog(context: Context) : Dialog(context)
