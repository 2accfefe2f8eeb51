// Stand-in for the billing SDK (com.tools.pay): this machine has no billing service, so it always
// answers unpaid: no signed-in user, no VIP, no products and no plan group.
// Alipay sign-in succeeds at once as a user without VIP.
package com.tools.pay

import android.app.Activity
import com.tools.pay.entity.PlanGroup
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User

object PaySdk {

    suspend fun queryUser(): User? = null

    fun isVip(): Boolean = false

    suspend fun queryFunctionalPlanGroup(): PlanGroup? = null

    suspend fun querySkus(): List<Sku>? = emptyList()

    /** Alipay sign-in: there is no Alipay here, so it signs in at once as a user without VIP. */
    fun loginAli(activity: Activity, listener: LoginListener) {
        listener.onStart()
        listener.onSuccess(User())
    }
}
