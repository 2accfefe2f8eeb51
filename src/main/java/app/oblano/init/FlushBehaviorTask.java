package app.oblano.init;

/**
 * A lightweight {@link Runnable} wrapper around {@link ReportQueue#flush()}.
 *
 * <p>Posted by {@link BehaviorReportCallback} on the {@link BehaviorScheduler} handler
 * after a failed behavior report.
 */
final class FlushBehaviorTask implements Runnable {
    @Override
    public void run() {
        // Holds no state, so the one shared instance can be reposted freely.
        ReportQueue.flush();
    }
}
