/*
 * Runnable that replays a retry parked by ConfigRetryTask, calling the owner's sendRetry with the
 * stored code without checking the retrying flag again.
 */
package app.oblano.init;

/** 执行暂存重试的 Runnable */
public final class ParkedConfigRetryTask implements Runnable {

    public final RetryLoader owner;

    public final int code;

    public ParkedConfigRetryTask(RetryLoader owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void run() {
        owner.sendRetry(code);
    }
}
