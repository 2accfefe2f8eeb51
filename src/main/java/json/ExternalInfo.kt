/*
 * Turns a product's external JSON into a PriceInfo, keeping absent number fields as null.
 * Malformed JSON throws JSONException from the constructor.
 */
package json

import app.pay.PriceInfo
import org.json.JSONObject

/**
 * Parses a product's external JSON.
 */
object ExternalInfo {
    fun parse(external: String): Any {
        val json = JSONObject(external)
        // has is checked first because optLong returns 0 for a missing key. For example,
        // {"price":0} gives 0, but {} gives null.
        fun long(key: String): Long? = if (json.has(key)) json.optLong(key) else null
        val interval = if (json.has("interval")) json.optInt("interval") else null
        return PriceInfo(json.optBoolean("enabled"), long("price"), long("originalPrice"), interval)
    }
}
