package com.brarevo.zallevan.crop

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import com.brarevo.zallevan.R
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.UCropView
import crop.CropCheckListener
import java.io.File

/**
 * Crops the image of the "extra_uri" extra in uCrop's view. Checking the confirm box saves the
 * crop to the cache and returns its Uri as the result's data with RESULT_OK.
 */
class ImageCropActivity : AppCompatActivity() {

    private lateinit var cropView: UCropView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_crop)
        cropView = findViewById(R.id.cropView)
        val source = intent.getParcelableExtra<Uri>(EXTRA_URI) ?: return finish()
        val output = Uri.fromFile(File(cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
        cropView.cropImageView.setImageUri(source, output)
        findViewById<CheckBox>(R.id.confirmCheck).setOnCheckedChangeListener(CropCheckListener(this))
    }

    /** The confirm box was checked (CropCheckListener passes only true): crop and return. */
    fun onOptionChecked(checked: Boolean) {
        if (!checked) return
        cropView.cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
                setResult(RESULT_OK, Intent().setData(resultUri))
                finish()
            }

            override fun onCropFailure(t: Throwable) {
                finish()
            }
        })
    }

    companion object {
        const val EXTRA_URI = "extra_uri"

        /** The request code CropLauncher starts this screen with. */
        const val REQUEST_CROP = 273
    }
}
