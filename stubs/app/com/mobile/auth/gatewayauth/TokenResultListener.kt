// Stand-in for Ali number auth (com.mobile.auth.gatewayauth): receives the auth SDK's token or
// environment-check result as JSON text.
package com.mobile.auth.gatewayauth

interface TokenResultListener {
    fun onTokenSuccess(token: String)

    fun onTokenFailed(errorMessage: String)
}
