package dialog

import android.app.Dialog
import android.content.Context

/**
 * The subscribe prompt; its close control dismisses it.
 */
class SubscribeDialog(context: Context) : Dialog(context)
