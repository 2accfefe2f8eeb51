package app.oblano.init;

/** 根据重试状态立即执行或暂存重试的 Runnable */
public final class ConfigRetryTask implements Runnable {

    public final RetryScheduler owner;

    public final int code;

    public ConfigRetryTask(RetryScheduler owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void run() {
        // When sRetrying is false, the retry is parked in pendingRetry and replaces any earlier
        // parked one.
        if (RetryLoader.sRetrying) {
            owner.doRetry(code);
        } else {
            // 暂存，待后续执行
            owner.pendingRetry = new RetryRunnable2(owner, code);
        }
    }
}
