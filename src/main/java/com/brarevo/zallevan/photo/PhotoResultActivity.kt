/*
 * Reads the Uri from the intent's data and decides by MIME type whether it is a video, then shows
 * either its first frame or a bitmap loaded at the screen's longer side. Without a Uri the screen
 * closes at once. PhotoResultLauncher builds the intent, and start is a second entry to it.
 */
package com.brarevo.zallevan.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.brarevo.zallevan.R
import media.BitmapLoader

/** Shows a saved photo, or a video's first frame, of the Uri it is started with. */
class PhotoResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_result)
        findViewById<View>(R.id.closeButton).setOnClickListener { finish() }
        val uri = intent.data ?: return finish()
        // The longer display side, for example 2400 on a 1080x2400 screen, is the size passed to
        // BitmapLoader.
        val side = maxOf(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        val bitmap = if (isVideo(uri)) firstFrame(uri) else BitmapLoader.load(this, uri, side)
        findViewById<ImageView>(R.id.photoView).setImageBitmap(bitmap)
    }

    private fun isVideo(uri: Uri): Boolean {
        // The resolver's type is tried first. For a Uri where it has none, the extension gives a
        // guess: clip.mp4 gives video/mp4.
        val type = contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
        return type?.startsWith("video/") == true
    }

    /**
     * Any failure, such as an unreadable source, gives null and so an empty image view. release
     * runs in either case.
     */
    private fun firstFrame(uri: Uri): Bitmap? = runCatching {
        MediaMetadataRetriever().run {
            try {
                setDataSource(this@PhotoResultActivity, uri)
                frameAtTime
            } finally {
                release()
            }
        }
    }.getOrNull()

    /** The one way to open this screen. */
    object PhotoResultLauncher {
        fun launch(activity: Activity, uri: Uri) {
            activity.startActivity(Intent(activity, PhotoResultActivity::class.java).setData(uri))
        }
    }

    companion object {
        /** PhotoResultLauncher.launch under the name SavePhotoCoroutine calls. */
        fun start(activity: Activity, uri: Uri) = PhotoResultLauncher.launch(activity, uri)
    }
}
