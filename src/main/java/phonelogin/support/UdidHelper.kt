/*
 * Builds a prefixed, dashless UUID, keeps it in udid and saves it under key_udid in shared
 * preferences.
 */
package phonelogin.support

import java.util.UUID

internal object UdidHelper {
    internal var udid: String = ""
    /**
     * A blank id yields a random UUID on each call; any other id yields a name-based UUID, so
     * equal ids give equal udids.
     */
    fun generateUdid(prefix: String, id: String): String = if (id.isBlank()) {
        "$prefix${UUID.randomUUID().toString().replace("-", "")}".also {
            udid = it
            LazyDefaultHolder.lazyDefault.value.sharedPreferences.edit().putString("key_udid", udid).apply()
        }
    } else {
        "$prefix${UUID.nameUUIDFromBytes(id.toByteArray()).toString().replace("-", "")}".also {
            udid = it
        }
        LazyDefaultHolder.lazyDefault.value.sharedPreferences.edit().putString("key_udid", udid).apply()
        udid
    }
}
