/*
 * Supplies the camera-permission dialog title and a message containing the app name; the
 * permissions list passed in is ignored.
 */
package app.home.callback

import com.brarevo.zallevan.R
import com.zallevan.home.HomeActivity
import permission.DialogText

class CameraPermissionMessageMapper(private val activity: HomeActivity) : (List<String>) -> DialogText {
    override operator fun invoke(permissions: List<String>): DialogText = activity.run {
        DialogText(
            getString(R.string.ddjl_app_c_p_t),
            getString(R.string.permission_camera_message, getString(R.string.ddjl_app_a_n)),
        )
    }
}
