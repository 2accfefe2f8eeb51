package app.oblano.init;

/**
 * A lightweight {@link Runnable} wrapper around {@link ReportQueue#flush()}.
 *
 * <p>Posted by {@link ReportCallback} on the {@link ReportQueue} handler
 * after a failed report.
 */
final class FlushReportTask implements Runnable {
    @Override
    public void run() {
        // Holds no state, so the one shared instance can be reposted freely.
        ReportQueue.flush();
    }
}
