package app.home.callback

import com.brarevo.zallevan.R
import com.zallevan.home.HomeActivity
import permission.DialogHelper
import permission.DialogText

class StoragePermissionMessageMapper(private val activity: HomeActivity) : (List<String>) -> DialogText {
    override operator fun invoke(permissions: List<String>): DialogText = activity.run {
        val appName = getString(R.string.ddjl_app_a_n)
        val title = getString(R.string.ddjl_app_s_p_t)
        // Neither group present gives an empty message.
        val message = when {
            // Both groups must be tested first, or a request spanning both would hit a
            // single-group branch and lose the other's text.
            DialogHelper.cameraPermissions.any { it in permissions } && DialogHelper.storagePermissions.any { it in permissions } -> getString(R.string.permission_camera_storage_message, appName)
            DialogHelper.cameraPermissions.any { it in permissions } -> getString(R.string.permission_camera_message, appName)
            DialogHelper.storagePermissions.any { it in permissions } -> getString(R.string.permission_storage_message, appName)
            else -> ""
        }
        DialogText(title, message)
    }
}
