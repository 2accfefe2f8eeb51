// Stand-in for the billing SDK's subscription entity (com.tools.pay): renewalStatus 1 means it renews;
// amount (fen), nextTime (epoch ms) and payChannel come as text.
package com.tools.pay.entity

class SubscribeInfo(
    val renewalStatus: Int,
    val amount: String? = null,
    val nextTime: String? = null,
    val payChannel: String? = null,
)
