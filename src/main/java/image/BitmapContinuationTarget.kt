/*
 * Bridges a Glide bitmap load to a suspended coroutine: the caller passes this target to the load,
 * and success or failure resumes the continuation.
 */
package image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes with Glide's bitmap, or with null when the load fails.
 */
class BitmapContinuationTarget(private val continuation: CancellableContinuation<Bitmap?>) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // isActive is false once the coroutine is cancelled or already resumed, so a late callback
        // is dropped rather than resuming it a second time.
        if (continuation.isActive) continuation.resume(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
