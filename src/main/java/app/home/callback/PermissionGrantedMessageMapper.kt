/*
 * Supplies the permission-usage dialog title and a message containing the app name; the
 * permissions list passed in is not consulted.
 */
package app.home.callback

import com.brarevo.zallevan.R
import com.zallevan.home.HomeActivity
import permission.DialogText

class PermissionGrantedMessageMapper(private val activity: HomeActivity) : (List<String>) -> DialogText {
    override operator fun invoke(permissions: List<String>): DialogText = activity.run {
        DialogText(
            getString(R.string.ddjl_app_w_p_t),
            getString(R.string.permission_usage_message, getString(R.string.ddjl_app_a_n)),
        )
    }
}
