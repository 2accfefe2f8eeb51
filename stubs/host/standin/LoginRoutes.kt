// The stand-in server's part for the login server (see StandInServer): it sends a random SMS code
// to a phone number (printed here, as there is no SMS), logs in with the last code sent to that
// number, and logs in with a one-key token of the number-auth stand-in, each token once. Answers
// as LoginApi reads them: {"message":{"code":200,"messageInfo":"..."},"user":{...}}.
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

object LoginRoutes {

    /** The code last sent by SMS, which the start command can type (`=@sms`). */
    @Volatile
    var lastSmsCode: String? = null

    /** The last code sent to each number. */
    private val codes = ConcurrentHashMap<String, String>()

    private val usedTokens = ConcurrentHashMap.newKeySet<String>()

    private val random = SecureRandom()

    val routes = listOf(
        StandInServer.Route("/login/sms/send") { call ->
            val phone = field(call, "phoneNumber")
            if (!phone.matches(Regex("1\\d{10}"))) {
                answer(400, "手机号格式不正确")
            } else {
                val code = "%06d".format(random.nextInt(1_000_000))
                codes[phone] = code
                lastSmsCode = code
                println("SMS to $phone: $code")
                answer(200, "验证码已发送")
            }
        },
        StandInServer.Route("/login/sms/verify") { call ->
            val phone = field(call, "phoneNumber")
            val code = field(call, "verifyCode")
            if (code.isNotEmpty() && codes.remove(phone, code)) answer(200, "登录成功", phone.replaceRange(3, 7, "****"))
            else answer(401, "验证码错误")
        },
        StandInServer.Route("/login/onekey") { call ->
            val token = field(call, "accessToken")
            if (token.startsWith("gw_") && usedTokens.add(token)) answer(200, "登录成功", "本机号码用户")
            else answer(401, "一键登录验证失败")
        },
    )

    /** Sets the app's login base URL setting to the stand-in server. */
    fun pointApp(url: String) {
        System.setProperty("app.login.url", url)
    }

    private fun field(call: StandInServer.Call, name: String): String =
        runCatching { JsonParser.parseString(call.body).asJsonObject.get(name)?.asString }.getOrNull().orEmpty()

    private fun answer(code: Int, info: String, nickName: String? = null): StandInServer.Answer {
        val body = JsonObject()
        body.add("message", JsonObject().apply {
            addProperty("code", code)
            addProperty("messageInfo", info)
        })
        if (nickName != null) body.add("user", JsonObject().apply {
            addProperty("nickName", nickName)
            addProperty("isVip", false)
        })
        return StandInServer.Answer(200, body.toString())
    }
}
