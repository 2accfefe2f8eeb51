// Stand-in for the AppLog SDK's start settings (ByteDance, not served): holds the app id and
// channel; the switches are taken and not used, as no AppLog server is here.
package com.bytedance.applog

class InitConfig(val appId: String, val channel: String) {
    fun setUriConfig(config: Int) {}
    fun setImeiEnable(enabled: Boolean) {}
    fun setMacEnable(enabled: Boolean) {}
    fun setIccIdEnabled(enabled: Boolean) {}
    fun setSerialNumberEnable(enabled: Boolean) {}
    fun setGaidEnabled(enabled: Boolean) {}
    fun setOperatorInfoEnabled(enabled: Boolean) {}
    fun setAutoTrackEnabled(enabled: Boolean) {}
    fun enableDeferredALink() {}
    fun setLogEnable(enabled: Boolean) {}
    fun setEnablePlay(enabled: Boolean) {}
}
