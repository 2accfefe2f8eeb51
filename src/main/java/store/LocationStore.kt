package store

import android.content.Context
import config.BaseConfig

/**
 * The app's stored settings and last location, kept in BaseConfig's preferences.
 */
class LocationStore private constructor(val context: Context) : BaseConfig() {

    /** True once the user agreed to the privacy policy. */
    fun isReady(): Boolean = preferences.getBoolean(KEY_READY, false)

    fun setReady(ready: Boolean) = putBoolean2(KEY_READY, ready)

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
