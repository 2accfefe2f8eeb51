/*
 * Mutable holder for a result handler, a request and an error callback; each starts null.
 */
package phonelogin.support;

import util.ErrorCallback;

public final class CallbackHolder {
    public OneKeyLoginResultHandler resultHandler;

    public OneKeyLoginRequest request;

    public ErrorCallback onError;
}
