package com.common.pay.bean

/**
 * One VIP feature: the icon drawable and the text string id.
 */
class VipFeatureBean(val icon: Int, val info: Int)
