/*
 * Provides a lazily created key-value store for config subclasses, using MMKV when it can start
 * and plain SharedPreferences named watermark_config otherwise. The preferences getter builds the
 * store once and caches it, and every put and get helper goes through it. On the first MMKV use,
 * existing SharedPreferences data is imported once, guarded by a boolean flag.
 */
package config

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.tencent.mmkv.MMKV
import store.LocationStore

abstract class BaseConfig {
    /**
     * This is filled on the first read of preferences and reused afterwards.
     */
    var cachedPreferences: SharedPreferences? = null
    val preferences: SharedPreferences
        get() {
            if (cachedPreferences == null) {
                // This assumes the subclass is a LocationStore; any other subclass throws
                // ClassCastException here.
                val context = (this as LocationStore).context
                var mmkv = MMKV.getRootDir()
                // MMKV.initialize is attempted only when MMKV.getRootDir() is empty.
                if (TextUtils.isEmpty(mmkv)) {
                    try {
                        mmkv = MMKV.initialize(context)
                    } catch (e: UnsatisfiedLinkError) {
                        // MMKV native library unavailable, plain SharedPreferences are used below
                    }
                }
                // An empty root directory after the attempt means MMKV could not start.
                val sharedPreferences: SharedPreferences = if (TextUtils.isEmpty(mmkv)) {
                    context.getSharedPreferences("watermark_config", Context.MODE_PRIVATE)
                } else {
                    val mmkvd = MMKV.defaultMMKV()
                    // migrate the old SharedPreferences once
                    if (!mmkvd.getBoolean("watermark_config", false)) {
                        val sp =
                            context.getSharedPreferences("watermark_config", Context.MODE_PRIVATE)
                        mmkvd.importFromSharedPreferences(sp)
                        mmkvd.putBoolean("watermark_config", true)
                    }
                    mmkvd
                }
                cachedPreferences = sharedPreferences
            }
            return cachedPreferences!!
        }

    fun putInt(key: String?, value: Int) {
        preferences.edit().putInt(key, value)?.apply()
    }

    fun putBoolean(key: String?, value: Boolean) =
        preferences.edit().putBoolean(key, value).apply()

    fun putString(key: String?, value: String?) {
        preferences.edit().putString(key, value)?.apply()
    }

    /**
     * Returns null when the key is absent.
     */
    fun getString(key: String?): String? = preferences.getString(key, null)
}
