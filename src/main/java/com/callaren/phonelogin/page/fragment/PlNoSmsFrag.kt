package com.callaren.phonelogin.page.fragment

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The no-SMS help page. Placeholder until the login part brings it; the lead keeps that part's
 * version.
 */
class PlNoSmsFrag : Fragment() {
    companion object {
        @JvmStatic
        fun onViewClick(fragment: PlNoSmsFrag, v: View?) {
        }
    }
}
