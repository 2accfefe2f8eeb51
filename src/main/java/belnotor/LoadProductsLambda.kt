/*
 * Fills the activity's SKU list from a product load result. It falls back to SkuHelper's local
 * team SKUs when the server returns none or the network fails.
 */
package belnotor

import android.widget.Toast
import com.brarevo.zallevan.R
import com.brarevo.zallevan.team.pay.BelnoTorActivity
import com.tools.pay.entity.Sku
import network.ApiResult
import network.NetworkException
import app.pay.SkuHelper

class LoadProductsLambda(val activity: BelnoTorActivity) : suspend (ApiResult<*>) -> Unit {

    override suspend fun invoke(response: ApiResult<*>) {
        when (response) {
            is ApiResult.Success<*> -> {
                // A null list and an empty list are treated the same, so both show the local team
                // SKUs.
                val skus = response.data as Collection<*>?
                if (skus.isNullOrEmpty()) {
                    activity.showSkus(BelnoTorActivity.buildSkuItems(activity, SkuHelper.getTeamSkus()))
                } else {
                    activity.showSkus(
                        BelnoTorActivity.buildSkuItems(
                            activity,
                            response.data as List<Sku>,
                        )
                    )
                }
            }

            is ApiResult.Failure -> {
                // Only a NetworkException falls back to the local SKUs; any other failure shows a
                // toast and leaves the list as it was.
                if (response.cause is NetworkException) {
                    activity.showSkus(BelnoTorActivity.buildSkuItems(activity, SkuHelper.getTeamSkus()))
                } else {
                    Toast.makeText(activity, R.string.app_k27, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
