// Stand-in for the billing SDK's click handler of its subscription info page (com.tools.pay).
package com.tools.pay

import android.view.View
import com.tools.pay.ui.SubInfoActivity

object SubInfoClickHandler {
    fun handleClick(activity: SubInfoActivity, v: View) {
        SubInfoActivity.handleClick(activity, v)
    }
}
