/*
 * Builds the rationale dialog text for denied permissions. It checks which of three groups (photo,
 * location, audio) appear in the denied list. It then picks the message string naming exactly that
 * combination, with the app name filled in.
 */
package app.home.callback

import com.brarevo.zallevan.R
import com.zallevan.home.HomeActivity
import permission.DialogHelper
import permission.DialogText

class PermissionRationaleMapper(
    private val activity: HomeActivity,
) : (List<String>) -> DialogText {
    override fun invoke(deniedList: List<String>): DialogText {
        val appName = activity.getString(R.string.ddjl_app_a_n)
        val appNameTitle = activity.getString(R.string.ddjl_app_s_p_t)
        // Each flag is true if any denied permission belongs to that group; duplicates make no
        // difference.
        val deniedPhoto = deniedList.any { it in DialogHelper.photoPermissions }
        val deniedLoc = deniedList.any { it in DialogHelper.locationPermissions }
        val deniedMusic = deniedList.any { it in DialogHelper.audioPermissions }
        return DialogText(
            title = appNameTitle,
            message = when {
                // Cases run from three groups down to one, so denied photo and audio without
                // location reaches the photo-music message. If no group matches, the message is
                // empty.
                deniedPhoto && deniedLoc && deniedMusic ->
                    activity.getString(R.string.permission_request_message_with_app_photo_loc_music, appName)

                deniedPhoto && deniedLoc ->
                    activity.getString(R.string.permission_request_message_with_app_photo_loc, appName)

                deniedPhoto && deniedMusic ->
                    activity.getString(R.string.permission_request_message_with_app_photo_music, appName)

                deniedLoc && deniedMusic ->
                    activity.getString(R.string.permission_request_message_with_app_loc_music, appName)

                deniedPhoto -> activity.getString(R.string.permission_request_message_with_app_pic, appName)
                deniedLoc -> activity.getString(R.string.permission_request_message_with_app_loc, appName)
                deniedMusic -> activity.getString(R.string.permission_request_message_with_app_music, appName)
                else -> ""
            },
        )
    }
}
