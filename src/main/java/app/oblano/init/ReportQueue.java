/*
 * Queues report events on a lazily started "xh_report" HandlerThread and batches their upload.
 * enqueue posts an EventInsertTask for each event; once ReportGlobals.initialized is set, it also
 * debounces flushTask by one second. flush runs flushTask at once, but only after initialization.
 * Both methods are synchronized, so the handler thread is created only once.
 */
package app.oblano.init;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;

public final class ReportQueue {

    public static synchronized void enqueue(String key, long now, Map<String, Object> params) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("xh_report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        // Events are accepted before initialization too; they are only queued, since no flush is
        // scheduled until initialized is set.
        handler.post(new EventInsertTask(key, now, params));
        if (ReportGlobals.initialized) {
            // 防抖：每次入队都重置定时器
            handler.removeCallbacks(flushTask);
            // Each enqueue pushes the flush back by 1 s, so events at 0 s, 0.5 s and 0.9 s lead to
            // a single flush at about 1.9 s.
            handler.postDelayed(flushTask, 1000);
        }
    }

    public static synchronized void flush() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("xh_report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        if (ReportGlobals.initialized) {
            // Removing the pending delayed run first keeps a later debounced flush from running
            // right after this immediate one.
            handler.removeCallbacks(flushTask);
            handler.post(flushTask);
        }
    }

    public static final AdCounterReportTask flushTask = new AdCounterReportTask();

    public static boolean reporting;

    public static Handler handler;

    public static final FlushReportTask dispatcher = new FlushReportTask();
}
