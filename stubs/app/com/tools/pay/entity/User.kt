// Stand-in for the billing SDK's user entity (com.tools.pay).
package com.tools.pay.entity

data class User(
    val avatar: String? = null,
    val nickName: String? = null,
    val isVip: Boolean = false,
    val isForeverVip: Boolean = false,
    val vipExpireTimeTimestamp: Long = 0,
    val paymentThirdPlatformUserId: String? = null,
)
