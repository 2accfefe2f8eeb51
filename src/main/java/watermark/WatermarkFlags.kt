/*
 * Holds one mutable enabled flag, false by default, as a plain field.
 */
package watermark

class WatermarkFlags {
    @JvmField
    var enabled: Boolean = false
}
