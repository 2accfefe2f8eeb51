package app.oblano.init;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Behavior-report scheduling helper that tracks whether a request is in-flight
 * and posts report runs on a dedicated HandlerThread.
 */
final class BehaviorScheduler {

    private BehaviorScheduler() {}

    /** {@code true} while an HTTP POST for behavior events is in-flight. */
    static boolean sReporting = false;

    /** Lazily-initialized handler on a dedicated "behavior_report" thread. */
    static Handler handler;

    /** The report task posted to {@link #handler}. */
    static final BehaviorReportTask reportTask = new BehaviorReportTask();

    /**
     * Starts the handler thread if needed and, when the SDK is enabled, reposts the
     * behavior-report task to the handler.
     */
    static void scheduleFlush() {
        // Created on the first call and reused after that; the thread is not quit here.
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("behavior_report");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        // When disabled, the thread still starts but nothing is posted.
        if (ReportGlobals.enabled) {
            // Removing first keeps at most one pending copy, so repeated calls coalesce into one
            // run.
            handler.removeCallbacks(reportTask);
            handler.post(reportTask);
        }
    }

    /** Runnable posted after a failed behavior report. */
    static final Runnable flushTask = BehaviorScheduler::scheduleFlush;
}
