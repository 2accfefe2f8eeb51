// Stand-in for Ali number auth (com.mobile.auth.gatewayauth): the result JSON of the auth SDK,
// such as {"code":"600000","msg":"...","token":"..."}.
package com.mobile.auth.gatewayauth.model

import org.json.JSONObject

class TokenRet {
    var code: String? = null
    var msg: String? = null
    var token: String? = null

    companion object {
        @JvmStatic
        fun fromJson(json: String): TokenRet = TokenRet().apply {
            val obj = JSONObject(json)
            code = obj.optString("code", null)
            msg = obj.optString("msg", null)
            token = obj.optString("token", null)
        }
    }
}
