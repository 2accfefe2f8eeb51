// Stand-in for the billing SDK's Huawei IAP platform helper (com.tools.pay.platform): there is no
// Huawei IAP here, so a failure is only handed to the caller's callback.
package com.tools.pay.platform

object HWA {
    @JvmStatic
    fun handleFailure(callback: (Exception) -> Unit, e: Exception) = callback(e)
}
