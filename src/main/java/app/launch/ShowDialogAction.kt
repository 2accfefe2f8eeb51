/*
 * Singleton function showing a new SubscribeDialog on the given activity.
 */
package app.launch

import android.app.Activity
import dialog.SubscribeDialog

object ShowDialogAction : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        SubscribeDialog(activity).show()
    }
}
