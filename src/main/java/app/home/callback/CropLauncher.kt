/*
 * Opens the crop screen for the currently picked media item, starting it for a result from the
 * context's activity.
 */
package app.home.callback

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brarevo.zallevan.crop.ImageCropActivity
import com.zallevan.home.HomeActivity
import media.MediaItem

class CropLauncher(private val activity: HomeActivity) : (Context, List<MediaItem>, MediaItem?, Boolean) -> Boolean {
    override fun invoke(context: Context, allSelected: List<MediaItem>, current: MediaItem?, isSelectedList: Boolean): Boolean {
        // Set before the null check, so it is set even when no item is current.
        activity.startForResult = true
        // With no current item nothing is launched, and true is returned on every path.
        val imageUri = current?.uri ?: return true
        val hostActivity = context as Activity
        val intent = Intent(hostActivity, ImageCropActivity::class.java)
        intent.putExtra(ImageCropActivity.EXTRA_URI, imageUri)
        hostActivity.startActivityForResult(intent, ImageCropActivity.REQUEST_CROP)
        return true
    }
}
