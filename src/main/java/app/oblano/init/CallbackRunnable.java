/*
 * Delivers a fixed integer code to a result callback when run, so the call can be posted to
 * another thread or handler.
 */
package app.oblano.init;

public final class CallbackRunnable implements Runnable {
    public final ResultCallback<Integer> callback;
    public final int code;

    public CallbackRunnable(ResultCallback<Integer> callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public final void run() {
        callback.onResult(code);
    }
}
