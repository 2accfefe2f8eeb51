package phonelogin.support

import com.callaren.phonelogin.PhoneLoginHelper

/**
 * The one-key auth's secret, read on every call like AppIdProvider.
 */
object AuthDataProvider : () -> String {
    override fun invoke(): String = PhoneLoginHelper.params.appSecret
}
