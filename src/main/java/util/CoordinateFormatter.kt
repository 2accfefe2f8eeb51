package util

import android.content.Context
import com.brarevo.zallevan.R
import java.util.Locale
import kotlin.math.abs

/**
 * The app's coordinate formatter: "北纬31.230000° 东经121.470000°".
 */
object CoordinateFormatter {
    /** Null when the pair is not a coordinate on Earth. */
    @JvmStatic
    fun format(context: Context, latitude: Double, longitude: Double): String? {
        if (!(abs(latitude) <= 90.0 && abs(longitude) <= 180.0)) return null
        val latitudeRef = context.getString(if (latitude >= 0) R.string.north_wide else R.string.ddjl_app_s_l_g)
        val longitudeRef = context.getString(if (longitude >= 0) R.string.east_length else R.string.ddjl_app_w_l)
        return String.format(Locale.US, "%s%.6f° %s%.6f°", latitudeRef, abs(latitude), longitudeRef, abs(longitude))
    }
}
