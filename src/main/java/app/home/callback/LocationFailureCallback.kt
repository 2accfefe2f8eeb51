package app.home.callback

import com.zallevan.home.HomeActivity

/**
 * The location lookup failed: its message is ignored, and the watermark shows the stored place again.
 */
class LocationFailureCallback(private val activity: HomeActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        activity.refreshContent()
    }
}
