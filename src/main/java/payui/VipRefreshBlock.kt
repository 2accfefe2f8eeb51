package payui

import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Sets the flag when a subscription renews on any pay channel (7 Honor, 5 Huawei, 1 Alipay).
 */
class VipRefreshBlock(private val renewing: Ref.BooleanRef) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        renewing.element = listOf(7, 5, 1).any { channel ->
            runCatching { PaySdk.querySubscribeInfo(channel)?.renewalStatus == 1 }.getOrDefault(false)
        }
    }
}
