package phonelogin.support

object NewInstanceProvider : () -> Any {
    /**
     * Each call builds a new NetworkStateMonitor; nothing is cached here.
     */
    override fun invoke(): Any = NetworkStateMonitor()
}
