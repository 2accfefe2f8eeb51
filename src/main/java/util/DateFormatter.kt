package util

import java.util.Date
import java.text.SimpleDateFormat

/**
 * Formats epoch milliseconds with a pattern, in the device's zone.
 */
object DateFormatter {
    fun format(pattern: String, time: Long): String =
        DateFormatCache.formats.get().getOrPut(pattern) { SimpleDateFormat(pattern) }.format(Date(time))
}
