/*
 * Click handler that passes the host activity, the "setting" label and an OpenVipInfoAction for
 * the clicked view to SkuHelper.runIfVipOrOpenPage.
 */
package app.settings

import android.view.View
import app.pay.SkuHelper
import team.TeamUserStore

class LoginCheckAction(private val fragment: SettingsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        TeamUserStore.isReady.let {
            SkuHelper.runIfVipOrOpenPage(fragment.requireActivity(),
                "setting", OpenVipInfoAction(view)
            )
        }
    }
}
