/*
 * Runnable that passes an HTTP status code to its request callback's onError; HttpRequest posts it
 * to the main handler for non-200 replies.
 */
package app.oblano.init;

/** 投递 Callback.onError 的 Runnable */
public final class ErrorDispatch implements Runnable {

    public final HttpRequest owner;

    public final int code;

    public ErrorDispatch(HttpRequest owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void run() {
        owner.callback.onError(code);
    }
}
