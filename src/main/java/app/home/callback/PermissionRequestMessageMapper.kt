/*
 * Builds the permission-request dialog text under a fixed title, choosing the message by which
 * permission groups appear in the requested list.
 */
package app.home.callback

import com.brarevo.zallevan.R
import com.zallevan.home.HomeActivity
import permission.DialogHelper
import permission.DialogText

class PermissionRequestMessageMapper(private val activity: HomeActivity) : (List<String>) -> DialogText {
    override operator fun invoke(permissions: List<String>): DialogText = activity.run {
        val appName = getString(R.string.ddjl_app_a_n)
        val title = getString(R.string.ddjl_app_t_p_t)
        // Both groups present selects the combined message; a list holding only a storage
        // permission gets the storage message. A list with neither gets an empty message, though
        // the title is still set.
        val message = when {
            DialogHelper.cameraPermissions.any { it in permissions } && DialogHelper.storagePermissions.any { it in permissions } -> getString(R.string.permission_camera_storage_message, appName)
            DialogHelper.cameraPermissions.any { it in permissions } -> getString(R.string.permission_camera_message, appName)
            DialogHelper.storagePermissions.any { it in permissions } -> getString(R.string.permission_storage_message, appName)
            else -> ""
        }
        DialogText(title, message)
    }
}
