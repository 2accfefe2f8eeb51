package app.home.callback

import android.location.Address
import android.location.Location
import com.zallevan.home.HomeActivity

/**
 * The current place was found: the watermark (and with it the store) takes its address,
 * coordinates and altitude.
 */
class LocationSuccessCallback(private val activity: HomeActivity) : (Location, Address?) -> Unit {
    override fun invoke(location: Location, address: Address?) {
        activity.applyPlace(address?.getAddressLine(0), Pair(location.latitude, location.longitude))
        if (location.hasAltitude()) activity.binding.watermarkSuit.watermarkView.updateAltitude(location.altitude.toInt())
    }
}
