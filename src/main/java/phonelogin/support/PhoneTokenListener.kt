/*
 * Handles the gateway auth SDK's token result: on success it stores the token in
 * PhoneLoginManager.mTokenJson and then asks for one-key login acceleration, while on failure it
 * only logs the message.
 */
package phonelogin.support

import com.mobile.auth.gatewayauth.TokenResultListener
import phonelogin.PhoneLoginManager
import phonelogin.lock.OwnerLock

class PhoneTokenListener : TokenResultListener {
    override fun onTokenSuccess(token: String) {
        PhoneLoginManager.mTokenJson = token
        Logger.info("初始化时检查环境成功 checkEnvAvailable true：$token")
        PhoneLoginManager.accelerateOneKeyLogin(false)
    }

    override fun onTokenFailed(errorMessage: String) {
        Logger.error("PhoneLoginHelper", "初始化时检查环境失败 checkEnvAvailable false：$errorMessage")
    }

    companion object {
        @JvmField
        val NO_OWNER_LOCK: OwnerLock = OwnerLock("NO_OWNER")

        /**
         * Digits 0 to F in order, so index n gives the upper-case hex character for n.
         */
        @JvmField
        val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        )
    }
}
