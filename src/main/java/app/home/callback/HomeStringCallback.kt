package app.home.callback

import com.zallevan.home.HomeActivity

/**
 * The message id is ignored; every message just refreshes the content.
 */
class HomeStringCallback(private val activity: HomeActivity) : (String) -> Unit {
    override fun invoke(msgId: String) {
        activity.refreshContent()
    }
}
