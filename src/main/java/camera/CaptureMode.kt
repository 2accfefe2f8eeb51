/*
 * Three capture modes; ordinals follow the declared order.
 */
package camera

enum class CaptureMode {
    Mode_Photo,
    Mode_Video,
    Mode_Shot,
}
