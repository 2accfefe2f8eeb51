// Stand-in for Ali number auth (com.mobile.auth.gatewayauth): this machine has no carrier
// gateway and no auth page, so there is never a one-key page to close.
package com.mobile.auth.gatewayauth

class PhoneNumberAuthHelper {
    /** Closes the one-key auth page; the stand-in shows none. */
    fun quitLoginPage() {}
}
