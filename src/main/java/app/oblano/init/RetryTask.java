/*
 * Deferred retry kept in pendingTask. Running it sends the request with the stored attempt number.
 */
package app.oblano.init;

final class RetryTask implements Runnable {
    private final RetryLoader loader;
    private final int retryCount;

    RetryTask(RetryLoader loader, int retryCount) {
        this.loader = loader;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        loader.sendRetry(retryCount);
    }
}
