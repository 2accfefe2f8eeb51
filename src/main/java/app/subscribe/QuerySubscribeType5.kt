/*
 * Suspends on PaySdk for subscription info of type 5, which may be null.
 */
package app.subscribe

import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo

object QuerySubscribeType5 {
    suspend fun query(): SubscribeInfo? = PaySdk.querySubscribeInfo(5)
}
