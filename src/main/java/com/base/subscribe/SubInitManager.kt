package com.base.subscribe

/**
 * Settings of the subscribe library.
 */
object SubInitManager {
    var debug: Boolean = false

    fun isDeBug(): Boolean = debug

    /** The app's hooks (set by the app at start). */
    var initListener: InitListener? = null

    /** The theme whose SubscribeTheme attributes (name, logo, links) the subscribe screens read. */
    var subConfig: SubConfig = SubConfig(R.style.SubscribeConfigTheme)

    class SubConfig(val themeRes: Int)
}
