package app.core

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.oblano.init.AdCounterPrefs
import app.oblano.init.ReportQueue
import app.oaid.OaidHelper
import app.report.ReportLog
import f9.a0_2
import f9.b1_2
import f9.h0_2
import f9.h1_2
import f9.k0_2
import f9.p1_2
import f9.u1_2
import f9.v_2
import f9.w_2
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import k9.d0_2
import k9.x_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.pow
import kotlin.math.roundToInt

object CoreUtils {
    fun srgbToLinear(value: Float): Float =
        if (value <= 0.04045f) value / 12.92f else ((value + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()

    fun linearToSrgb(linear: Float): Float =
        if (linear <= 0.0031308f) linear * 12.92f else (1.055f * linear.toDouble().pow((1.0f / 2.4f).toDouble()) - 0.055f).toFloat()

    fun aesEncryptToHex(content: String): String? {
        val keySpec = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(), "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(1, keySpec)
        val result: ByteArray = cipher.doFinal(content.toByteArray(charset("utf-8"))) ?: return null
        val sb = StringBuilder(result.size shl 1)
        for (b in result) {
            val i = b.toInt() and 0xFF
            sb.append(OaidHelper.hexDigits[i ushr 4])
            sb.append(OaidHelper.hexDigits[i and 0x0F])
        }
        return sb.toString()
    }

    fun reportHeartbeatIfNeeded() {
        val prefs = AdCounterPrefs.prefs()
        val lastTriggerTime = prefs.getLong("key_heartbeat_trigger_time", 0)
        val systemTime = System.currentTimeMillis()
        ReportLog.logDebug("check heartbeat")
        if (lastTriggerTime == 0L || !isSameDay(lastTriggerTime, systemTime)) {
            prefs.edit().putLong("key_heartbeat_trigger_time", systemTime).apply()
            ReportLog.logDebug("report heartbeat")
            ReportQueue.enqueue("xh_heartbeat", systemTime, null)
        }
    }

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
        block: suspend a0_2.() -> T,
    ): T = suspendCoroutineUninterceptedOrReturn { continuation ->
        val continuation1 = continuation.context
        val context1 =
            if (context.fold(false, w_2.f) != true) continuation1.plus(context)
            else v_2.a(continuation1, context, false)
        val job = context1[b1_2.b_2.a]
        if (job != null && !job.a()) {
            throw job.g()
        }

        val coroutine = when {
            context1 === continuation1 -> {
                val cancellableContinuationImpl = x_2(continuation, context1)
                l9.b_2.a(cancellableContinuationImpl, cancellableContinuationImpl, block)
            }

            context1[ContinuationInterceptor.Key] != continuation1[ContinuationInterceptor.Key] -> {
                val coroutineScope = k0_2(continuation, context1)
                l9.a_2.a(block, coroutineScope, coroutineScope)
                // decision 0 is switched to 1 (suspended); 2 means the result is already there
                var suspended = false
                while (true) {
                    val decision = k0_2.e.get(coroutineScope)
                    if (decision != 0) {
                        if (decision != 2) {
                            throw IllegalStateException("Already suspended")
                        }
                        break
                    }
                    if (k0_2.e.compareAndSet(coroutineScope, 0, 1)) {
                        suspended = true
                        break
                    }
                }
                if (suspended) {
                    COROUTINE_SUSPENDED
                } else {
                    val state = f9.i_2.b(coroutineScope.J())
                    if (state is f9.p_2) {
                        throw state.a
                    }
                    state
                }
            }

            else -> {
                val undispatchedCoroutine = u1_2(continuation, context1)
                val oldValue = d0_2.c(undispatchedCoroutine.c, null)
                try {
                    l9.b_2.a(undispatchedCoroutine, undispatchedCoroutine, block)
                } finally {
                    d0_2.a(undispatchedCoroutine.c, oldValue)
                }
            }
        }
        return@suspendCoroutineUninterceptedOrReturn coroutine as T
    }

    fun prefixSecurityTag(text: String): String = "SecurityComp10200303: $text"

    private fun isSameDay(millis1: Long, millis2: Long): Boolean {
        val cal1 = Calendar.getInstance().apply { this.timeInMillis = millis1 }
        val cal2 = Calendar.getInstance().apply { this.timeInMillis = millis2 }
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }


    fun <T> asyncInScope(
        scope: a0_2, block: suspend a0_2.() -> T
    ): h0_2<T> {
        val deferredCoroutine = h0_2<T>(
            v_2.b(scope, EmptyCoroutineContext),
            true
        )
        deferredCoroutine.f0(1, deferredCoroutine, block)
        return deferredCoroutine
    }

    fun launchInScope(
        scope: a0_2,
        context: CoroutineContext = EmptyCoroutineContext,
        start: Int = 1,
        block: suspend a0_2.() -> Unit
    ): p1_2 {
        val newScopeContext = v_2.b(scope, context)
        // start mode 2 keeps the block in the coroutine; any other mode creates it active
        val coroutine = if (start == 2) h1_2(
            newScopeContext,
            block
        ) else p1_2(newScopeContext, true)
        coroutine.f0(start, coroutine, block)
        return coroutine
    }


    fun logError(text: String, msg: String) {
        Log.e(prefixSecurityTag(text), msg)
    }

    fun blendColors(color1: Int, weight: Float, color2: Int): Int {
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
        val a = (a1New * 255.0f).roundToInt()
        return (a shl 24) or (r shl 16) or (g shl 8) or b
    }
}
