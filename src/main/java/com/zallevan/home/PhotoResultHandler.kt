/*
 * Opens the photo result screen for a non-null uri, or shows the no-image toast for a null one.
 * Either way, it then resets the home screen's capture state.
 */
package com.zallevan.home

import android.net.Uri
import android.view.View
import android.widget.Toast
import com.brarevo.zallevan.R
import com.brarevo.zallevan.photo.PhotoResultActivity

class PhotoResultHandler(
    private val uri: Uri?,
    private val activity: HomeActivity,
    private val onFinished: () -> Unit
) {
    fun handle() = activity.apply {
        uri?.let { PhotoResultActivity.PhotoResultLauncher.launch(this, it) }
            ?: Toast.makeText(this, R.string.toast_no_image, Toast.LENGTH_SHORT).show()
        // These steps run whether or not a uri was given: recording ends, onFinished runs, the
        // options come back on and the duration label hides.
        onRecordFinished()
        onFinished()
        setOptionsEnabled(true)
        binding.tvDuration.visibility = View.GONE
    }
}
