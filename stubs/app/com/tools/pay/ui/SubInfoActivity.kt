// Stand-in for the billing SDK's subscription info page (com.tools.pay.ui): a tap on its close
// control ends the page.
package com.tools.pay.ui

import android.app.Activity
import android.view.View

class SubInfoActivity : Activity() {
    companion object {
        @JvmStatic
        fun handleClick(activity: SubInfoActivity, v: View) {
            activity.finish()
        }
    }
}
