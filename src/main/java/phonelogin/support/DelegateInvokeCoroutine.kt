package phonelogin.support

/**
 * Returns null when no error handler is set, otherwise the handler's result.
 */
internal suspend fun delegateInvoke(owner: CallbackHolder): Any? = owner.errorHandler?.request()
