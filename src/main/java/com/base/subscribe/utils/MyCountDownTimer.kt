/*
 * Builds a fresh platform CountDownTimer on each start from the fixed length and interval, and
 * forwards its ticks and its finish to that start's callback.
 */
package com.base.subscribe.utils

import android.os.CountDownTimer

/**
 * A countdown whose ticks and end go to a callback given at start.
 */
class MyCountDownTimer(private val millis: Long, private val interval: Long) {
    interface Callback {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

    private var timer: CountDownTimer? = null

    fun start(callback: Callback) {
        // A restart cancels the running countdown first, so the earlier callback gets no more
        // ticks.
        timer?.cancel()
        timer = object : CountDownTimer(millis, interval) {
            override fun onTick(millisUntilFinished: Long) = callback.onTick(millisUntilFinished)
            override fun onFinish() = callback.onFinish()
        }.start()
    }

    fun cancel() {
        timer?.cancel()
    }
}
