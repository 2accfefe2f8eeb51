// Stand-in for Ali number auth (com.mobile.auth.gatewayauth): the result JSON of the auth SDK,
// such as {"code":"600024"}.
package com.mobile.auth.gatewayauth.model

import org.json.JSONObject

class TokenRet {
    var code: String? = null

    companion object {
        @JvmStatic
        fun fromJson(json: String): TokenRet = TokenRet().apply {
            code = JSONObject(json).optString("code", null)
        }
    }
}
