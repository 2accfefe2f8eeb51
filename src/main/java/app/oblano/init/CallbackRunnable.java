package app.oblano.init;

/**
 * Binds a result code to a callback so the call can run later as a Runnable.
 */
public final class CallbackRunnable implements Runnable {
    public final IntCallback callback;
    public final int code;

    public CallbackRunnable(IntCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public final void run() {
        callback.onResult(code);
    }
}
