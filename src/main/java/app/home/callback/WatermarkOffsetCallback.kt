/*
 * Sets the editor panel offset to the screen width minus the position; for example, width 1080 and
 * position 300 give 780.
 */
package app.home.callback

import com.zallevan.home.HomeActivity
import util.DisplayUtils

class WatermarkOffsetCallback(private val activity: HomeActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.binding.watermarkSuit.editor.panel.setOffset(DisplayUtils.screenWidth(activity) - position)
    }
}
