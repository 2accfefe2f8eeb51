/*
 * Reads the "url" string extra from the web activity's current intent, giving null when the extra
 * is absent.
 */
package phonelogin.support

import com.base.subscribe.module.web.WebClientActivity

internal class IntentUrlGetter(private val activity: WebClientActivity) : () -> String? {
    override fun invoke(): String? {
        return activity.intent.getStringExtra("url")
    }
}
