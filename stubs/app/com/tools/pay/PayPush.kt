// Stand-in for the billing SDK's push switch (com.tools.pay): there is no push service here, so
// it only keeps the user's choice, in this process.
package com.tools.pay

object PayPush {
    private var notificationSwitch = false

    fun getNotificationSwitch(): Boolean = notificationSwitch

    fun setNotificationSwitch(enabled: Boolean) {
        notificationSwitch = enabled
    }
}
