package app.oblano.init;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * {@link HttpRequest.Callback} used by {@link BehaviorReportTask} to process the HTTP response
 * for a batch of behavior events.
 *
 * <p>Success path:
 * <ol>
 *   <li>Resets {@code sReporting} to {@code false} so the next report can proceed.</li>
 *   <li>Deletes all reported events from {@code behavior_event}.</li>
 *   <li>Schedules the next report via {@link BehaviorScheduler#scheduleFlush()}.</li>
 * </ol>
 *
 * <p>Error path:
 * <ol>
 *   <li>Also resets {@code sReporting} to {@code false}.</li>
 *   <li>Posts {@link BehaviorScheduler#flushTask} with a 30 s delay.</li>
 * </ol>
 */
final class BehaviorReportCallback implements HttpRequest.Callback {

    /**
     * Row ids of the batch just sent; only these are deleted, so rows added meanwhile stay queued.
     */
    private final List eventIds;

    BehaviorReportCallback(ArrayList eventIds) {
        this.eventIds = eventIds;
    }

    @Override
    public void onError(int errorCode) {
        // Cleared first on both paths so a failure never leaves reporting blocked.
        BehaviorScheduler.sReporting = false;
        // The shared handler already exists here, because scheduleFlush created it before the
        // first report.
        BehaviorScheduler.handler.postDelayed(BehaviorScheduler.flushTask, 30000L);
    }

    @Override
    public void onSuccess(@NonNull JSONObject body) {
        // Any HTTP success deletes the batch; the body is not read, unlike the ret 200 checks
        // elsewhere.
        BehaviorScheduler.sReporting = false;
        EventDatabase.getInstance(ReportGlobals.application).deleteEvents("behavior_event", eventIds);
        BehaviorScheduler.scheduleFlush();
    }
}
