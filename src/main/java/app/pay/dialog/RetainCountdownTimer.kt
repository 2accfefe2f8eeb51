/*
 * Counts down in one-second ticks, saving each remaining time to CountdownPrefs and pushing it to
 * the host dialog, which also adjusts its card height at zero.
 */
package app.pay.dialog

import android.os.CountDownTimer

import prefs.CountdownPrefs

class RetainCountdownTimer(time: Long, private val host: RetainPlanTwoDialog) :
    CountDownTimer(time, 1000L) {
    override fun onFinish() {
        CountdownPrefs.saveRemaining(0L)
        host.updateCountdown(0L)
        host.adjustCardHeight()
    }

    override fun onTick(millisUntilFinished: Long) {
        CountdownPrefs.saveRemaining(millisUntilFinished)
        host.updateCountdown(millisUntilFinished)
    }
}
