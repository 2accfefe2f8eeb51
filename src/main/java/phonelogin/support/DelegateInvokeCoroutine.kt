package phonelogin.support

/**
 * Returns null when no request is set, otherwise the request's answer.
 */
internal suspend fun delegateInvoke(owner: CallbackHolder): Any? = owner.request?.request()
