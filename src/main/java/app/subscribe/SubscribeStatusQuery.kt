/*
 * Queries subscription types 5, 1 and 7 concurrently in the given scope. It passes the callback
 * the info whose renewal status is 1, preferring 7, then 5, then 1, or null with -1 when none
 * qualifies.
 */
package app.subscribe

import app.core.CoreUtils
import com.tools.pay.entity.SubscribeInfo
import kotlinx.coroutines.CoroutineScope

object SubscribeStatusQuery {
    suspend fun query(coroutineScope: CoroutineScope, function: (SubscribeInfo?, Int) -> Unit) {
        try {
            val queryType5Async = CoreUtils.asyncInScope(coroutineScope) { QuerySubscribeType5.query() }
            val queryType1Async = CoreUtils.asyncInScope(coroutineScope) { QuerySubscribeType1.query() }
            val queryType7Async = CoreUtils.asyncInScope(coroutineScope) { QuerySubscribeType7.query() }
            // All three queries start before the first await, so they run together, and awaiting
            // them in order does not serialise them.
            val subscribe5Info = queryType5Async.await()
            val subscribe1Info = queryType1Async.await()
            val subscribe7Info = queryType7Async.await()
            val isActive5 = subscribe5Info != null && subscribe5Info.renewalStatus == 1
            val isActive7 = subscribe7Info != null && subscribe7Info.renewalStatus == 1
            val isActive1 = subscribe1Info != null && subscribe1Info.renewalStatus == 1
            val subscribeInfo: SubscribeInfo?
            val subscribeType: Int
            // Priority is checked in this order. For example, if types 5 and 1 are both active,
            // type 5 is reported.
            when {
                isActive7 -> {
                    subscribeInfo = subscribe7Info
                    subscribeType = 7
                }

                isActive5 -> {
                    subscribeInfo = subscribe5Info
                    subscribeType = 5
                }

                isActive1 -> {
                    subscribeInfo = subscribe1Info
                    subscribeType = 1
                }

                else -> {
                    subscribeInfo = null
                    subscribeType = -1
                }
            }
            function(subscribeInfo, subscribeType)
        } catch (e: Throwable) {
            function(null, -1)
        }
    }
}
