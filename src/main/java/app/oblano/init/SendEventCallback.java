package app.oblano.init;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.report.ReportLog;

/**
 * {@link HttpRequest.Callback} implementation used by {@link AppLogEventSender} to
 * process the response returned by the report server.
 *
 * <p>On success it forwards the parsed inner {@code data} object to the supplied
 * {@link #listener}; on failure it writes the event type into the original request
 * payload and hands that payload to {@link #retryListener}.
 */
final class SendEventCallback implements HttpRequest.Callback {

    /**
     * Set once in the constructor; listener handles the success path and retryListener the failure
     * path.
     */
    private final ResultCallback listener;
    private final JSONObject payload;
    private final Integer eventType;
    private final ResultCallback retryListener;

    SendEventCallback(ResultCallback listener, JSONObject payload, Integer eventType,
                      ResultCallback retryListener) {
        this.listener = listener;
        this.payload = payload;
        this.eventType = eventType;
        this.retryListener = retryListener;
    }

    @Override
    public void onError(int errorCode) {
        ReportLog.logDebugAll(AppLogEventSender.TAG, "sendEvent fail, errorCode=", errorCode);
        try {
            // A null event type falls back to 1, the same default used when cached events are read
            // back.
            payload.put("type", eventType != null ? eventType : 1);
        } catch (JSONException ignored) {}
        // This is the same object sent as the request body, so the retry listener gets the request
        // plus its type.
        retryListener.onResult(payload);
    }

    @Override
    public void onSuccess(@NonNull JSONObject body) {
        try {
            int ret = body.getInt("ret");
            // Any ret other than 200 is dropped: neither listener is called.
            if (ret == 200) {
                // A missing ret or data throws and is only logged, so the listener is not called.
                JSONObject data = body.getJSONObject("data");
                listener.onResult(data);
            }
        } catch (Exception e) {
            ReportLog.logDebugAll(AppLogEventSender.TAG, "sendEvent success, but parse result fail");
        }
    }
}
