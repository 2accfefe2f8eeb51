package com.common.pay

/**
 * The app's pay page settings.
 */
class AppPayConfig(val autoRenewalConfig: AutoRenewalConfig? = null) {
    class AutoRenewalConfig(val autoRenewalChecked: Boolean)
}
