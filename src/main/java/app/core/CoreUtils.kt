/*
 * Static helpers kept in one object: sRGB and linear colour conversion, which blendColors uses to
 * mix two ARGB ints in linear light; AES encryption of a string into hex; a once-per-day heartbeat
 * report; tagged Log wrappers; and thin coroutine async and launch wrappers. blendColors depends
 * on srgbToLinear and linearToSrgb, logInfo and logError depend on prefixSecurityTag, and
 * reportHeartbeatIfNeeded depends on isSameDay and a time stored in shared preferences.
 */
package app.core

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.oblano.init.AdCounterPrefs
import app.oblano.init.ReportQueue
import app.oaid.OaidHelper
import app.report.ReportLog
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.pow
import kotlin.math.roundToInt

object CoreUtils {
    /**
     * Decodes one sRGB channel in the range 0..1 to linear light, with a linear segment at or
     * below 0.04045 and a power curve above it. For example, 0.5 becomes ((0.555 / 1.055) ^ 2.4),
     * about 0.214.
     */
    fun srgbToLinear(value: Float): Float =
        if (value <= 0.04045f) value / 12.92f else ((value + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()

    /**
     * Inverse of srgbToLinear, with the linear segment at or below 0.0031308. For example, 0.214
     * maps back to about 0.5.
     */
    fun linearToSrgb(linear: Float): Float =
        if (linear <= 0.0031308f) linear * 12.92f else (1.055f * linear.toDouble().pow((1.0f / 2.4f).toDouble()) - 0.055f).toFloat()

    /**
     * Encrypts the UTF-8 bytes of content with PKCS5 padding, so the ciphertext is always a whole
     * number of 16-byte blocks. For example, "abc" pads to one block and gives 32 hex characters.
     * Cipher.init throws if the key bytes are not a valid AES key length.
     */
    fun aesEncryptToHex(content: String): String? {
        val keySpec = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(), "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)
        val result: ByteArray = cipher.doFinal(content.toByteArray(charset("utf-8"))) ?: return null
        // Two hex characters are appended per ciphertext byte.
        val sb = StringBuilder(result.size shl 1)
        for (b in result) {
            // The mask turns a signed byte into 0..255 so the nibble indexes are never negative.
            // For example, byte -1 becomes 255, and both nibbles index 15.
            val i = b.toInt() and 0xFF
            sb.append(OaidHelper.hexDigits[i ushr 4])
            sb.append(OaidHelper.hexDigits[i and 0x0F])
        }
        return sb.toString()
    }

    @JvmStatic
    fun reportHeartbeatIfNeeded() {
        val prefs = AdCounterPrefs.getPrefs()
        val lastTriggerTime = prefs.getLong("key_heartbeat_trigger_time", 0)
        val systemTime = System.currentTimeMillis()
        ReportLog.logDebug("check heartbeat")
        // A stored value of 0 means no heartbeat has been recorded yet.
        if (lastTriggerTime == 0L || !isSameDay(lastTriggerTime, systemTime)) {
            // The time is saved before enqueueing, so a second call on the same day skips even if
            // the report is still queued.
            prefs.edit().putLong("key_heartbeat_trigger_time", systemTime).apply()
            ReportLog.logDebug("report heartbeat")
            ReportQueue.enqueue("xh_heartbeat", systemTime, null)
        }
    }

    /**
     * Returns the child's adapter position only when it is a real position and below count. For
     * example, position 5 with count 5 gives null, as does a detached child (-1).
     */
    fun findChildPositionBelow(view: RecyclerView, child: View, count: Int): Int? {
        val position = view.getChildAdapterPosition(child)
        if (position == -1 || position >= count) return null
        return position
    }


    fun logInfo(text: String, msg: String?) {
        Log.i(prefixSecurityTag(text), msg)
    }

    suspend fun <T> runInContextSuspending(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T,
    ): T = withContext(context, block)

    /**
     * Shared by logInfo and logError so that both log under the same tag prefix.
     */
    fun prefixSecurityTag(text: String): String = "SecurityComp10200303: $text"

    /**
     * Compares era, year and day of year in the default time zone. For example, 23:59 and 00:01 on
     * the next day count as different days.
     */
    private fun isSameDay(millis1: Long, millis2: Long): Boolean {
        val cal1 = Calendar.getInstance().apply { this.timeInMillis = millis1 }
        val cal2 = Calendar.getInstance().apply { this.timeInMillis = millis2 }
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }


    /**
     * Starts the block immediately in scope's own context; an exception thrown by the block is
     * rethrown by await.
     */
    fun <T> asyncInScope(
        scope: CoroutineScope, block: suspend CoroutineScope.() -> T
    ): Deferred<T> {
        return scope.async(EmptyCoroutineContext, CoroutineStart.DEFAULT, block)
    }

    fun launchInScope(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: Int = 1,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // start counts CoroutineStart from 1: 1 default, 2 lazy, 3 atomic, 4 undispatched
        // start mode 2 keeps the block in the coroutine; any other mode creates it active
        return scope.launch(context, CoroutineStart.entries[start - 1], block)
    }


    fun logError(text: String, msg: String) {
        Log.e(prefixSecurityTag(text), msg)
    }

    /**
     * Interpolates red, green and blue in linear light and alpha directly, where weight 0 leans to
     * color1 and 1 to color2. For example, opaque black and opaque white at 0.5 give linear 0.5,
     * sRGB about 0.735, and channel 188, so the result is 0xFFBCBCBC.
     */
    fun blendColors(color1: Int, weight: Float, color2: Int): Int {
        // Equal inputs return unchanged, avoiding rounding drift from the float round trip.
        if (color1 == color2) return color1
        val a1 = (color1 ushr 24 and 0xFF) / 255f
        val r1 = srgbToLinear((color1 ushr 16 and 0xFF) / 255f)
        val g1 = srgbToLinear((color1 ushr 8 and 0xFF) / 255f)
        val b1 = srgbToLinear((color1 and 0xFF) / 255f)
        val a2 = (color2 ushr 24 and 0xFF) / 255f
        val r2 = srgbToLinear((color2 ushr 16 and 0xFF) / 255f)
        val g2 = srgbToLinear((color2 ushr 8 and 0xFF) / 255f)
        val b2 = srgbToLinear((color2 and 0xFF) / 255f)
        val a1New = a1 + (a2 - a1) * weight
        val r1New = r1 + (r2 - r1) * weight
        val g1New = g1 + (g2 - g1) * weight
        val b1New = b1 + (b2 - b1) * weight
        val r = (linearToSrgb(r1New) * 255.0f).roundToInt()
        val g = (linearToSrgb(g1New) * 255.0f).roundToInt()
        val b = (linearToSrgb(b1New) * 255.0f).roundToInt()
        // Alpha is not gamma-converted, only scaled back to 0..255.
        val a = (a1New * 255.0f).roundToInt()
        // Alpha 255 shifted left 24 makes a negative Int, which is the normal packed ARGB form.
        return (a shl 24) or (r shl 16) or (g shl 8) or b
    }
}
