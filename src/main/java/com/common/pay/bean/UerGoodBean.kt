package com.common.pay.bean

/**
 * One user review: the avatar drawable, the name and the message string ids.
 */
class UerGoodBean(val header: Int, val name: Int, val msg: Int)
