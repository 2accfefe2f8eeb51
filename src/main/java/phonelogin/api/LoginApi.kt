package phonelogin.api

import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The login server. */
interface LoginApi {
    /** Sends a verify code by SMS to bean.phoneNumber. */
    @POST("login/sms/send")
    suspend fun sendVerifyCode(
        @Header("appId") appId: String,
        @Header("appKey") appKey: String,
        @Header("platform") platform: String,
        @Body bean: OneKeyLoginRequestBean
    ): OneKeyLoginResultBean

    /** Logs in with bean.accessToken, the number-auth token of this phone's number. */
    @POST("login/onekey")
    suspend fun oneKeyLogin(
        @Header("appId") appId: String,
        @Header("appSecret") appSecret: String,
        @Header("platform") platform: String,
        @Header("loginType") loginType: Int,
        @Body bean: OneKeyLoginRequestBean
    ): OneKeyLoginResultBean

    /** Logs in with bean.phoneNumber and the code sent to it. */
    @POST("login/sms/verify")
    suspend fun loginByVerifyCode(
        @Header("appId") appId: String,
        @Header("appKey") appKey: String,
        @Header("platform") platform: String,
        @Header("loginType") loginType: Int,
        @Body bean: OneKeyLoginRequestBean
    ): OneKeyLoginResultBean
}
