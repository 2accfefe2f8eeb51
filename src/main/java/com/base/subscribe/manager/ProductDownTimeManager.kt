package com.base.subscribe.manager

/**
 * A product's limited-time price: its window of interval seconds starts the first time its tag is
 * asked about in this process.
 */
object ProductDownTimeManager {
    private val startTimes = mutableMapOf<String, Long>()

    fun isTimeEnd(tag: String, interval: Int): Boolean {
        val start = startTimes.getOrPut(tag) { System.currentTimeMillis() }
        return System.currentTimeMillis() - start >= interval * 1000L
    }
}
