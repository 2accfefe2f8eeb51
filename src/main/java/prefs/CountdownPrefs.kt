package prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.brarevo.zallevan.App
import com.tools.pay.entity.User
import org.json.JSONObject

/**
 * Pay-side preferences: the cached billing user and the retention countdown.
 */
object CountdownPrefs {
    private const val NAME = "pay_countdown"
    private const val KEY_USER = "cached_user"

    /** The cached user's VIP end in epoch ms, -1 for a lifetime VIP, read by the renewal manager. */
    const val KEY_VIP_FINISH_AT = "key_vip_finish_at"

    /** Time left on the retention countdown, in ms. */
    const val keyRemaining = "retain_remaining"

    val app: Application? get() = App.application

    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** A null user clears the cache. */
    fun saveUser(user: User?) {
        if (user == null) {
            getPreferences(app!!).edit().remove(KEY_USER).remove(KEY_VIP_FINISH_AT).apply()
            return
        }
        val json = JSONObject()
            .put("avatar", user.avatar)
            .put("nickName", user.nickName)
            .put("isVip", user.isVip)
            .put("isForeverVip", user.isForeverVip)
            .put("vipExpireTimeTimestamp", user.vipExpireTimeTimestamp)
        val finishAt = if (user.isForeverVip) -1L else user.vipExpireTimeTimestamp
        getPreferences(app!!).edit().putString(KEY_USER, json.toString()).putLong(KEY_VIP_FINISH_AT, finishAt).apply()
    }

    fun getCachedUser(): User? {
        val text = getPreferences(app!!).getString(KEY_USER, null) ?: return null
        val json = JSONObject(text)
        return User(
            avatar = json.optString("avatar").ifEmpty { null },
            nickName = json.optString("nickName").ifEmpty { null },
            isVip = json.optBoolean("isVip"),
            isForeverVip = json.optBoolean("isForeverVip"),
            vipExpireTimeTimestamp = json.optLong("vipExpireTimeTimestamp"),
        )
    }

    fun saveRemaining(remaining: Long) {
        getPreferences(app!!).edit().putLong(keyRemaining, remaining).apply()
    }
}
