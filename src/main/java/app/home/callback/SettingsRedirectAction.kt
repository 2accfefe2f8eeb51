package app.home.callback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * After a denied permission request: opens the app's page in the system settings, where the user
 * can still grant it.
 */
class SettingsRedirectAction(private val activity: Activity) : () -> Unit {
    override operator fun invoke() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
