package com.base.subscribe.bean

/**
 * The pay channels a page offers (1 Alipay, 5 Huawei, ...), first preferred.
 */
class PayChanelConfig(val channels: List<Int>)
