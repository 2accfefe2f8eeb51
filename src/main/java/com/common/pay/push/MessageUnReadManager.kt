package com.common.pay.push

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells unreadListener the number of unread push messages each time its screen resumes. The push
 * stand-in delivers no messages, so the count is 0.
 */
class MessageUnReadManager(val activity: Activity) : DefaultLifecycleObserver {
    var unreadListener: ((Int) -> Unit)? = null

    override fun onResume(owner: LifecycleOwner) {
        unreadListener?.invoke(0)
    }
}
