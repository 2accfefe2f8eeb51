package com.brarevo.zallevan.watermark

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.brarevo.zallevan.R

/** Shows a saved watermark photo (the intent's data); sharing it goes through ClickDispatcher(4). */
class WatermarkSaveActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply { setImageURI(intent.data) })
    }

    /** Shares the photo through the system's share sheet. */
    class ShareAction(private val activity: WatermarkSaveActivity) : () -> Unit {
        override fun invoke() {
            val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, activity.intent.data)
            activity.startActivity(Intent.createChooser(send, null))
        }
    }

    /** Without the storage permission nothing is shared. */
    class ShareFallback(private val activity: WatermarkSaveActivity) : () -> Unit {
        override fun invoke() = Toast.makeText(activity, R.string.image_share_failed, Toast.LENGTH_SHORT).show()
    }
}
