package glcamera

import android.graphics.Bitmap

/**
 * Hands a continuous shot's frame on.
 */
class ShotCallback(private val onCompleted: (Bitmap) -> Unit) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) = onCompleted(bitmap)
}
