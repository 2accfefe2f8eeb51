package app.oblano.init;

/**
 * 重试次数计数器。
 */
public final class RetryCounter {
    /**
     * Plain mutable counter. It starts at 0 and has no bounds or locking.
     */
    public int retries;

}
