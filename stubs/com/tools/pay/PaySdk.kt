// Stand-in for the billing SDK (com.tools.pay): this machine has no billing service, so it always
// answers unpaid: no signed-in user, no VIP, no products and no plan group.
package com.tools.pay

import com.tools.pay.entity.PlanGroup
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User

object PaySdk {

    suspend fun queryUser(): User? = null

    fun isVip(): Boolean = false

    suspend fun queryFunctionalPlanGroup(): PlanGroup? = null

    suspend fun querySkus(): List<Sku>? = emptyList()
}
