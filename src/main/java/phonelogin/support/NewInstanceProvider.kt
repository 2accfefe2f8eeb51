/*
 * Returns a new NetworkStateMonitor on every call, so no instance is shared between callers.
 */
package phonelogin.support

object NewInstanceProvider : () -> NetworkStateMonitor {
    override fun invoke(): NetworkStateMonitor = NetworkStateMonitor()
}
