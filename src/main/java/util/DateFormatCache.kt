package util

import java.text.SimpleDateFormat

/**
 * Date formats by pattern, one map per thread (SimpleDateFormat is not thread-safe).
 */
object DateFormatCache {
    val formats: ThreadLocal<MutableMap<String, SimpleDateFormat>> =
        ThreadLocal.withInitial { mutableMapOf() }
}
