/*
 * Suspending save pipeline. It loads the image at the watermark area's size and merges it with a
 * render of that area. It then rotates by the watermark angle, saves the bitmap, and opens the
 * result screen.
 */
package app.home.callback

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.zallevan.home.HomeActivity
import com.brarevo.zallevan.photo.PhotoResultActivity
import image.BitmapContinuationTarget
import image.ImageUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import analytics.EventTracker

internal suspend fun savePhoto(activity: HomeActivity, imageUri: Uri) {
    activity.showLoading()
    val areaView = activity.binding.watermarkSuit.foregroundLayout
    val width = areaView.width
    val height = areaView.height
    // Suspends until the Glide target resumes the continuation with a bitmap or null.
    val photo = suspendCancellableCoroutine<Bitmap?> { continuation ->
        Glide.with(activity).asBitmap().load(imageUri)
            .override(width, height)
            .into(BitmapContinuationTarget(continuation))
    }
    // Early returns skip the result screen; when called from ImageUriHandler, loading is still
    // hidden by its completion handler.
    if (photo == null) return

    val croppedImage = activity.mergeWatermark(photo, ImageUtils.renderView(areaView))
    if (croppedImage == null) return

    val finalBitmap = ImageUtils.rotate(croppedImage, activity.binding.watermarkSuit.degrees)
    var newPath = ""
    val savedUri = ImageUtils.saveBitmap(activity, finalBitmap, { newPath = it })

    if (savedUri != null) {
        EventTracker.track(2, "save_photo_ss", "type", activity.photoType.toString())
        PhotoResultActivity.start(activity, savedUri)
    }
}
