package store

import android.content.Context
import config.BaseConfig

/**
 * The app's stored settings and last location, kept in BaseConfig's preferences.
 */
class LocationStore private constructor(val context: Context) : BaseConfig() {

    /** True once the user agreed to the privacy policy. */
    fun isReady(): Boolean = preferences.getBoolean(KEY_READY, false)

    fun setReady(ready: Boolean) = putBoolean(KEY_READY, ready)

    /** Keys of the last location the watermarks show; latitude and longitude hold raw double bits. */
    val locationKey = "location"
    val latitudeKey = "latitude"
    val longitudeKey = "longitude"
    val altitudeKey = "altitude"

    /** The stored address, or null before the first one. */
    fun getLocation(): String? = getString(locationKey)

    fun getCoordinate(): Pair<Double, Double>? =
        if (preferences.contains(latitudeKey) && preferences.contains(longitudeKey)) Pair(
            Double.fromBits(preferences.getLong(latitudeKey, 0)),
            Double.fromBits(preferences.getLong(longitudeKey, 0))
        ) else null

    /** Key of the stored notification flag; switching notifications off in settings clears it. */
    val notificationFlag = "notification_flag"

    /** Keys of the two team settings. */
    val radioOneKey = "team_radio_one"
    val radioTwoKey = "team_radio_two"

    fun setFlag(key: String, value: Boolean) = putBoolean(key, value)

    fun getPrefs() = preferences

    /** Whole metres as text, or null before the first altitude. */
    fun getAltitude(): String? = getString(altitudeKey)

    /** The Android id, read once after consent (AndroidIdHook). */
    fun getSavedAndroidId(): String? = getString("android_id")

    fun saveAndroidId(androidId: String?) = putString("android_id", androidId)

    /** The token the app's server gave, sent as the api-token header; null before one. */
    fun apiToken(): String? = getString("api_token")

    companion object {
        private const val KEY_READY = "privacy_agreed"

        @Volatile
        private var store: LocationStore? = null

        @JvmStatic
        fun getInstance(context: Context): LocationStore? =
            store ?: synchronized(this) {
                store ?: LocationStore(context.applicationContext).also { store = it }
            }
    }
}
