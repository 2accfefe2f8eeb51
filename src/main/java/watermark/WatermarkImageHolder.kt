package watermark

import android.net.Uri
import android.widget.ImageView

/**
 * The brand image of a watermark template.
 */
class WatermarkImageHolder(val imageView: ImageView) {
    companion object {
        fun setImage(holder: WatermarkImageHolder, uri: Uri) = holder.imageView.setImageURI(uri)
    }
}
