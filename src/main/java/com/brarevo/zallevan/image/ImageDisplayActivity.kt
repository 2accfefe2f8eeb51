package com.brarevo.zallevan.image

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.brarevo.zallevan.R
import image.ImageUtils

/** Shows the image of the intent's data; saving it goes through ClickDispatcher(3). */
class ImageDisplayActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply { setImageURI(intent.data) })
    }

    /** Saves the shown image to the pictures folder. */
    class SaveAction(private val activity: ImageDisplayActivity) : () -> Unit {
        override fun invoke() {
            val bitmap = activity.intent.data?.let { uri -> activity.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) }
            val saved = bitmap?.let { ImageUtils.saveBitmap(activity, it) {} }
            Toast.makeText(activity, if (saved != null) R.string.image_saved else R.string.image_save_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /** Without the storage permission nothing is saved. */
    class SaveFallback(private val activity: ImageDisplayActivity) : () -> Unit {
        override fun invoke() = Toast.makeText(activity, R.string.image_save_failed, Toast.LENGTH_SHORT).show()
    }
}
