/*
 * Turns a captured camera bitmap into a stored shot. It renders the watermark overlay view to a
 * bitmap, merges it onto the frame, rotates the result and appends it to ShotState.shots. It then
 * shows the box stack on the main thread and advances its selection.
 */
package app.home.callback

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.zallevan.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shot.ShotState
import image.ImageUtils

class BitmapReceivedCallback(private val activity: HomeActivity) : (Bitmap) -> Unit {
    override operator fun invoke(bitmap: Bitmap) {
        activity.lifecycleScope.launch {
            val wm = ImageUtils.renderView(activity.binding.watermarkSuit.foregroundLayout)
            // If mergeWatermark returns null, the shot is dropped and the box stack is left
            // unchanged.
            activity.mergeWatermark(bitmap, wm)?.let { result ->
                val rotated = ImageUtils.rotate(result, activity.binding.watermarkSuit.degrees)
                ShotState.shots.add(rotated)
                activity.lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        activity.setBoxStackVisible(true)
                        // The index advances only while it is below max, so the selection stops at
                        // the last box; with max 3 and index 3, nothing is selected.
                        if (activity.binding.boxStack.index < activity.binding.boxStack.max) {
                            activity.binding.boxStack.select(activity.binding.boxStack.index, true)
                            activity.binding.boxStack.index++
                        }
                    }
                }
            }
        }
    }
}
