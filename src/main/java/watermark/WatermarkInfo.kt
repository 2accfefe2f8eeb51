/*
 * Pairs a watermark type value with the ordered, mutable property list its views render.
 */
package watermark

data class WatermarkInfo(val type: Int, val parts: MutableList<Property>)
