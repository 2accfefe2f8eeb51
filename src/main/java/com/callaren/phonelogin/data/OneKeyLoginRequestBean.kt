package com.callaren.phonelogin.data

/** Body of a login server request. */
class OneKeyLoginRequestBean {
    var phoneNumber: String? = null
    var verifyCode: String? = null
    var accessToken: String? = null
}
