package analytics

/**
 * Settings of the event tracker: the channel, the debug switch and the report host.
 */
class SdkConfig(val channel: String?, val debug: Boolean, val host: String?)
