package phonelogin.support

import android.app.Activity
import android.view.View
import com.callaren.phonelogin.R

/** The SMS login activity: its root, the sliding panel (the nav host) and the scrim behind it. */
class LoginBinding(activity: Activity) : PageBinding(activity, R.layout.pl_activity_note_login_layout)

/** The same for the variant without SMS code login. */
class NoSmsBinding(activity: Activity) : PageBinding(activity, R.layout.pl_activity_no_sms_layout)

open class PageBinding(activity: Activity, layout: Int) {
    val root: View = activity.layoutInflater.inflate(layout, null)
    val panel: View = root.findViewById(R.id.pl_nav_host_fragment)
    val scrim: View = root.findViewById(R.id.pl_scrim)
}
