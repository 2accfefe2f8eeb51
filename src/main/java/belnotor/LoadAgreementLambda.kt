/*
 * Sets the agreement checkbox from a config load result. A success uses the returned PkgConfig's
 * agreeButton, and a failure falls back to the app pay config's auto-renewal default.
 */
package belnotor

import com.brarevo.zallevan.team.pay.BelnoTorActivity
import com.tools.pay.entity.PkgConfig
import network.ApiResult
import app.pay.SkuHelper

class LoadAgreementLambda(val activity: BelnoTorActivity) : suspend (ApiResult<*>) -> Unit {

    override suspend fun invoke(response: ApiResult<*>) {
        when (response) {
            is ApiResult.Success<*> -> {
                val pkgConfig = response.data!! as PkgConfig
                activity.setAgreementChecked(pkgConfig.agreeButton)
            }

            is ApiResult.Failure -> {
                val payConfig = SkuHelper.appPayConfig
                // A missing pay config or auto-renewal config leaves the box unchecked.
                val checked = payConfig?.autoRenewalConfig?.autoRenewalChecked ?: false
                activity.setAgreementChecked(checked)
            }
        }
    }
}
