package shot

import android.graphics.Bitmap

/**
 * The continuous shots taken so far and the template they fill.
 */
object ShotState {
    class Config(val maxShots: Int, val columnRow: Int, val headType: Int)

    val shots = mutableListOf<Bitmap>()
    var config: Config? = null
}
