package util

/**
 * The plan-three discount on this device: whether it is on, and when its 10-minute window began.
 */
object DeviceIdHelper {
    var discountEnabled: Boolean = true
    var discountStartTime: Long? = null
}
