package subscribe

import android.os.CountDownTimer
import android.view.View
import com.common.pay.ui.SubMultiProductsFragment
import java.util.Locale

/**
 * The plan-three discount's countdown: each second writes hours, minutes and seconds; at the end
 * the discount block hides.
 */
class PayCountDownTimer(millis: Long, private val fragment: SubMultiProductsFragment) :
    CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        fragment.binding?.counterHh?.text = String.format(Locale.US, "%02d", seconds / 3600)
        fragment.binding?.counterMm?.text = String.format(Locale.US, "%02d", seconds / 60 % 60)
        fragment.binding?.counterSs?.text = String.format(Locale.US, "%02d", seconds % 60)
    }

    override fun onFinish() {
        fragment.binding?.discountLayout?.visibility = View.GONE
    }
}
