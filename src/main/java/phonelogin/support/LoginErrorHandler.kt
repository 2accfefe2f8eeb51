/*
 * Stores a flow's failure cause in error and logs it, with a fixed fallback text when the message
 * is null.
 */
package phonelogin.support

import kotlinx.coroutines.flow.FlowCollector

internal class LoginErrorHandler {

    var error: Throwable? = null

    suspend operator fun FlowCollector<*>.invoke(cause: Throwable) {
        error = cause
        Logger.error("verify", cause.message ?: "Unkown Error")
    }
}
