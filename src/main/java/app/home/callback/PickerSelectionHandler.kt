/*
 * When the picker reports a current item, sets it as the watermark holder's image (if a holder
 * exists) and refreshes the watermark view.
 */
package app.home.callback

import android.content.Context
import com.zallevan.home.HomeActivity
import media.MediaItem
import watermark.WatermarkImageHolder

class PickerSelectionHandler(private val activity: HomeActivity) : (Context, List<MediaItem>, MediaItem?, Boolean) -> Boolean {
    override fun invoke(context: Context, allSelected: List<MediaItem>, current: MediaItem?, isSelectedList: Boolean): Boolean {
        if (current != null) {
            activity.watermarkImageHolder?.let { WatermarkImageHolder.setImage(it, current.uri) }
            activity.binding.watermarkSuit.refresh()
        }
        // Returns false on every path, unlike CropLauncher.
        return false
    }
}
