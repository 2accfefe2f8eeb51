package phonelogin.support

import android.app.Activity
import android.os.Bundle
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import util.DisplayUtils

/** The one-key auth page's session: its helper, the activity under it and the entries it shows. */
class LoginConfig(
    @JvmField val authHelper: PhoneNumberAuthHelper,
    @JvmField val activity: Activity,
    @JvmField val honorEnabled: Boolean,
    @JvmField val huaweiEnabled: Boolean,
    @JvmField val aliPayEnabled: Boolean,
    @JvmField val weChatEnabled: Boolean,
    @JvmField val oneKeyPrivacyRequired: Boolean,
) {
    /** Opens an agreement linked on the auth page. */
    fun openProtocol(url: String, name: String) {
        DisplayUtils.goToWeb(activity, Bundle().apply {
            putString("url", url)
            putString("title", name)
        })
    }
}
