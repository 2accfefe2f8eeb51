/*
 * Implements AppInfoSource with three lookups: the location from LocationStore (empty when it
 * yields null), the app key from a string resource, and request headers built in insertion order.
 */
package app.launch

import android.app.Application
import kotlin.jvm.internal.Ref
import com.brarevo.zallevan.AppInitializer
import com.brarevo.zallevan.R
import store.LocationStore
import appinfo.AppInfoSource

/**
 * Supplies app info and the request headers.
 */
class AppInfoProvider(
    private val application: Ref.ObjectRef<Application>,
    private val owner: AppInitializer
) : AppInfoSource {
    override fun getLocation(): String = LocationStore.getInstance(owner.app)?.getLocation() ?: ""

    override fun getAppKey(): String = application.element.getString(R.string.ddjl_app_a_l)

    override fun getHeaders(): LinkedHashMap<String, String> {
        return linkedMapOf<String, String>().apply {
            put("device", "phone")
            // A missing API token still sends the header, with an empty value.
            put("api-token", owner.accountStore().apiToken() ?: "")
        }
    }
}
