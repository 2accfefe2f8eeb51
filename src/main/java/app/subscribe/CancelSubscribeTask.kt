package app.subscribe

import com.base.subscribe.R
import com.tools.pay.PaySdk

object CancelSubscribeTask {
    suspend fun run(dialog: SubscribeDialog) {
        val cancelResult = PaySdk.cancelSubscribe(dialog.subscribeId)
        val isCancelSuccess = cancelResult?.message?.isSuccess == true
        if (isCancelSuccess) {
            val holder = dialog.viewHolder
            holder?.closeView?.setText(R.string.str_close)
        }
        dialog.refreshState()
    }
}
