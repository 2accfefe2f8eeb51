/*
 * Coroutine exception handler that passes each uncaught exception to the holder's onError
 * callback.
 */
package phonelogin.support;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import util.ErrorCallback;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final CallbackHolder holder;


    public CoroutineErrorHandler(CallbackHolder holder) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element in a context.
        super(CoroutineExceptionHandler.Key);
        this.holder = holder;
    }


    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // onError is read when the exception arrives, so a callback set after construction still
        // receives it; with none set, the exception is dropped.
        ErrorCallback onError = this.holder.onError;
        if (onError != null) {
            onError.invoke(exception);
        }

    }
}
