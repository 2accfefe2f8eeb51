package app.oblano.init;

/** 根据重试状态立即执行或暂存重试的 Runnable */
public final class ConfigRetryTask implements Runnable {

    public final RetryLoader owner;

    public final int code;

    public ConfigRetryTask(RetryLoader owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void run() {
        // When sRetrying is false, the retry is parked in pendingTask and replaces any earlier
        // parked one.
        if (RetryLoader.sRetrying) {
            owner.sendRetry(code);
        } else {
            // 暂存，待后续执行
            owner.pendingTask = new ParkedConfigRetryTask(owner, code);
        }
    }
}
