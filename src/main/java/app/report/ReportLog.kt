/*
 * Debug-gated logging under one fixed tag, plus helpers to name an object, check a fixed 8-byte
 * signature and read a little-endian 16-bit value from a RandomAccessFile.
 */
package app.report

import android.util.Log
import app.oblano.init.ReportGlobals
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ReportLog {
    /**
     * Anonymous classes have an empty simpleName, so the text after the first '$' of the binary
     * name is used instead. For example, Outer$1 gives "1".
     */
    fun tagOf(obj: Any): String =
        if (obj.javaClass.isAnonymousClass) obj.javaClass.name.substringAfter("$").trim() else obj.javaClass.simpleName

    @JvmStatic
    fun logDebug(msg: String?) {
        if (!ReportGlobals.isDebug()) return
        Log.d("OblaNoSdk", msg)
    }

    @JvmStatic
    fun logDebugAll(vararg args: Any?) {
        if (!ReportGlobals.isDebug()) return
        val sb = StringBuilder()
        // Each argument is followed by one space, and a null argument prints as "null".
        args.forEach { sb.append(it).append(" ") }
        Log.d("OblaNoSdk", sb.toString())
    }

    @JvmField
    val magicBytes = byteArrayOf(108, 116, 108, 111, 118, 101, 122, 104)

    /**
     * A signature match requires exactly the same length and every byte equal.
     */
    fun matchesMagic(bytes: ByteArray): Boolean {
        if (bytes.size != magicBytes.size) return false
        for (i in magicBytes.indices) {
            if (bytes[i] != magicBytes[i]) {
                return false
            }
        }
        return true
    }

    /**
     * readFully throws EOFException when fewer than two bytes remain. For example, bytes 0x34 0x12
     * read as 0x1234.
     */
    fun readShortLittleEndian(raf: RandomAccessFile): Short {
        val buf = ByteArray(2)
        raf.readFully(buf)
        return ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).short
    }
}
