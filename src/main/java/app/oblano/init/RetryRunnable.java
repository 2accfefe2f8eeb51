/*
 * Runs a delayed retry. When RetryLoader.sRetrying is true it sends now; otherwise it stores a
 * RetryTask in the loader's pendingTask for the foreground listener to run.
 */
package app.oblano.init;

final class RetryRunnable implements Runnable {
    private final RetryLoader loader;
    private final int retryCount;

    RetryRunnable(RetryLoader loader, int retryCount) {
        this.loader = loader;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        if (loader.sRetrying) {
            loader.sendRetry(retryCount);
        } else {
            loader.pendingTask = new RetryTask(loader, retryCount);
        }
    }
}
