package com.base.subscribe

/**
 * Settings of the subscribe library.
 */
object SubInitManager {
    var debug: Boolean = false

    fun isDeBug(): Boolean = debug
}
