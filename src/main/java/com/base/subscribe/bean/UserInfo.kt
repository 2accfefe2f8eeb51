package com.base.subscribe.bean

import com.tools.pay.entity.User

/**
 * The signed-in user a product list page hands its host.
 */
class UserInfo(val user: User)
