/*
 * Sends the one-key login request through LoginApi. It pairs the given request bean with the app
 * id and secret read from PhoneLoginHelper.params at call time, plus a fixed platform string and a
 * fixed number.
 */
package phonelogin.support

import com.callaren.phonelogin.PhoneLoginHelper
import phonelogin.api.LoginApi
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean

internal class OneKeyLoginRequest constructor(
    private val repository: LoginApi,
    private val requestBean: OneKeyLoginRequestBean,
) {
    suspend fun request(): OneKeyLoginResultBean {
        val loginParam = PhoneLoginHelper.params
        return repository.oneKeyLogin(
            loginParam.appId,
            loginParam.appSecret,
            "android",
            7,
            requestBean,
        )
    }
}
