package common

import com.base.subscribe.bean.PayChanelConfig

/**
 * The pay channels the multi-tier product list offers, set by its page before the list opens.
 */
object PayConfigHolder {
    var payChanelConfig: PayChanelConfig = PayChanelConfig(listOf(1))
}
