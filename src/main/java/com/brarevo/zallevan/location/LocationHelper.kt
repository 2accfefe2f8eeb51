package com.brarevo.zallevan.location

import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.brarevo.zallevan.R
import concurrent.SdkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The device position from the platform LocationManager and the addresses there from Geocoder.
 */
object LocationHelper {

    /** Makes the Geocoder of each lookup; a test hands in one whose shadow holds the answers. */
    @VisibleForTesting
    var newGeocoder: (Context) -> Geocoder = { Geocoder(it) }

    /**
     * onSuccess gets the fix and the address nearest to it (null when Geocoder finds none);
     * onFailure gets a message when there is no fix.
     */
    fun requestLocation(activity: Activity, onSuccess: (Location, Address?) -> Unit, onFailure: (String) -> Unit) =
        findPlaces(activity, 1, { location, places -> onSuccess(location, places.firstOrNull()) }, onFailure)

    /**
     * The newest last known fix of the enabled providers, else one current fix, and up to
     * [maxResults] addresses around it. Both callbacks run on the main thread.
     */
    fun findPlaces(
        context: Context,
        maxResults: Int,
        onSuccess: (Location, List<Address>) -> Unit,
        onFailure: (String) -> Unit,
    ) {
        val failure = context.getString(R.string.location_failed)
        val manager = context.getSystemService(LocationManager::class.java)
        try {
            val providers = manager.getProviders(true)
            val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            if (last != null) return geocode(context, last, maxResults, onSuccess)
            val provider = providers.firstOrNull { it != LocationManager.PASSIVE_PROVIDER } ?: return onFailure(failure)
            // Gives null when no fix comes in time
            LocationManagerCompat.getCurrentLocation(manager, provider, null, ContextCompat.getMainExecutor(context)) {
                if (it == null) onFailure(failure) else geocode(context, it, maxResults, onSuccess)
            }
        } catch (e: SecurityException) {
            // no location permission
            onFailure(failure)
        }
    }

    /** Geocoder may ask a server, so it runs off the main thread; an error gives no addresses. */
    private fun geocode(context: Context, location: Location, maxResults: Int, onSuccess: (Location, List<Address>) -> Unit) {
        val geocoder = newGeocoder(context)
        SdkState.scope().launch {
            val places = try {
                geocoder.getFromLocation(location.latitude, location.longitude, maxResults).orEmpty()
            } catch (e: IOException) {
                emptyList()
            }
            withContext(Dispatchers.Main) { onSuccess(location, places) }
        }
    }
}
