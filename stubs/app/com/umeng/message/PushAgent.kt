// Stand-in for the Umeng push SDK's PushAgent: there is no push service here, so app starts are
// only counted.
package com.umeng.message

import android.content.Context

class PushAgent private constructor(val context: Context) {

    var appStarts = 0
        private set

    fun onAppStart() {
        appStarts++
    }

    companion object {
        private var agent: PushAgent? = null

        @JvmStatic
        fun getInstance(context: Context): PushAgent =
            agent ?: PushAgent(context.applicationContext).also { agent = it }
    }
}
