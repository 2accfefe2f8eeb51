/*
 * Handles the result of one batch upload from AdCounterReportTask, keyed by the row ids that batch
 * sent.
 */
package app.oblano.init;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ReportCallback implements HttpRequest.Callback {
    public final List eventIds;

    public ReportCallback(ArrayList eventIds) {
        this.eventIds = eventIds;
    }

    @Override
    public final void onSuccess(@NonNull JSONObject data) {
        // Cleared first, so the flush below is not blocked by this request.
        ReportQueue.reporting = false;
        EventDatabase database = EventDatabase.getInstance(ReportGlobals.application);
        database.deleteEvents("report_event", eventIds);
        ReportQueue.flush();
    }

    @Override
    public final void onError(int statusCode) {
        // The rows stay in report_event, and the dispatcher is posted again after 30 seconds to
        // retry.
        ReportQueue.reporting = false;
        ReportQueue.handler.postDelayed(ReportQueue.dispatcher, 30000L);
    }
}
