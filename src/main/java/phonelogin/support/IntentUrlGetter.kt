package phonelogin.support

import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

internal class IntentUrlGetter(private val activity: PhoneLoginWebClientActivity) : () -> String? {
    /**
     * Returns null when the launching intent has no "url" extra.
     */
    override fun invoke(): String? {
        return activity.intent.getStringExtra("url")
    }
}
