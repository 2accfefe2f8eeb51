package common

import android.view.View
import com.base.subscribe.utils.MyCountDownTimer
import phonelogin.listener.SingleProductFragment

/**
 * The single-product page's close countdown: the seconds left show where the close button will be;
 * at the end the close button shows and back may leave the page.
 */
class CountDownCallback(private val fragment: SingleProductFragment) : MyCountDownTimer.Callback {
    override fun onTick(millisUntilFinished: Long) {
        fragment.binding?.tvCloseTimer?.text = ((millisUntilFinished + 999) / 1000).toString()
    }

    override fun onFinish() {
        fragment.binding?.tvCloseTimer?.visibility = View.GONE
        fragment.binding?.ivClose?.visibility = View.VISIBLE
        // the countdown is over: leaving is allowed from here on
        fragment.isCountdownOver = true
    }
}
