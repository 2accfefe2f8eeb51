/*
 * Replaces, through a Lancet proxy, each Settings.Secure.getString call in scope so that reads of
 * android_id go through LocationStore: nothing is read until the store reports ready, and after
 * the first read the saved value is served.
 */
package phonelogin.support

import android.content.ContentResolver
import android.provider.Settings
import android.text.TextUtils
import store.LocationStore
import com.brarevo.zallevan.App
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

internal object AndroidIdHook {

    @JvmStatic
    @Proxy("getString")
    @TargetClass(value = "android.provider.Settings\$Secure", scope = Scope.ALL)
    fun getAndroidId(contentResolver: ContentResolver?, key: String?): String? {
        // Any other key is read from settings as asked.
        if (key != "android_id") return Settings.Secure.getString(contentResolver, key)
        try {
            // Before the store is ready the caller gets an empty string rather than the id; any
            // exception, including a null store hitting !!, also yields an empty string.
            if (LocationStore.getInstance(App.application)!!.isReady()) {
                var androidId: String? = LocationStore.getInstance(App.application)!!.getSavedAndroidId()
                if (!TextUtils.isEmpty(androidId)) {
                    return androidId
                }
                androidId = Settings.Secure.getString(contentResolver, "android_id")
                LocationStore.getInstance(App.application)!!.saveAndroidId(androidId)
                return androidId
            } else {
                return ""
            }
        } catch (e: Exception) {
            return ""
        }
    }
}
