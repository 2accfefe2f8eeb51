/*
 * Starts a location request for the activity, sending the outcome to a success or a failure
 * callback, each built with the same activity.
 */
package app.home.callback

import com.zallevan.home.HomeActivity
import com.brarevo.zallevan.location.LocationHelper

class LocationStartAction(private val activity: HomeActivity) : () -> Unit {
    override operator fun invoke() {
        LocationHelper.requestLocation(activity, LocationSuccessCallback(activity), LocationFailureCallback(activity))
    }
}
