/*
 * Cancels the fragment's subscription on its pay channel, relabels the close view only on a
 * reported success (a null result counts as failure), and refreshes fragment state in every case.
 */
package app.subscribe

import com.base.subscribe.R
import com.tools.pay.PaySdk

object CancelSubscribeTask {
    suspend fun run(fragment: AutoRenewalFragment) {
        val cancelResult = PaySdk.cancelSubscribe(fragment.payChannel)
        val isCancelSuccess = cancelResult?.message?.isSuccess == true
        if (isCancelSuccess) {
            val holder = fragment.viewHolder
            holder?.closeView?.setText(R.string.str_close)
        }
        fragment.refreshState()
    }
}
