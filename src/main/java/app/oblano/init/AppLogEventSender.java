package app.oblano.init;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.report.ReportLog;

/**
 * Sends cached AppLog events to the report server and handles its responses.
 *
 * <p>{@link #retryCachedEvents()} loads up to five locally stored events from the
 * {@code applog_event} table, re‑sends each of them to the report server, and
 * deletes a cached row once its request succeeds.
 */
final class AppLogEventSender {

    /** Tag used for debug logging. */
    static final String TAG = "AppLogReporter";

    /**
     * Processes the response returned by the report server.
     *
     * <p>The object must contain the keys {@code status} and {@code data}. When
     * {@code status == 1} this method invokes {@code AppLog.onEventV3} if AppLog is
     * ready and stores a "success" record locally; otherwise a "fail" record is stored.
     *
     * @param result JSON response from the server
     * @param type   AppLog event type, {@code 1} when {@code null}
     */
    static void handleResult(JSONObject result, Integer type) {
        try {
            // status, data, data.key and data.value are all required; a missing one aborts the
            // method before anything is stored.
            int status = result.getInt("status");
            JSONObject data = result.getJSONObject("data");
            String eventKey = data.getString("key");
            JSONObject resultValue = data.getJSONObject("value");
            HashMap<String, Object> valueMap;
            String jevent;
            if (status == 1) {
                ReportLog.logDebugAll(TAG, "handleEvent success, status=1, call AppLog.onEventV3. eventKey=", eventKey, "resultValue=", resultValue, "eventType=", type);
                // When AppLog is not ready the onEventV3 call is skipped, but the success record
                // below is still stored.
                if (AppLogLoader.isAppLogReady("AppLogReporter.parseResult#onEventV3")) {
                    // A null type falls back to 1, matching the cache default.
                    AppLog.onEventV3(eventKey, resultValue, type != null ? type : 1);
                }
                valueMap = DeviceInfo.toMap(resultValue);
                jevent = "success";
            } else {
                ReportLog.logDebugAll(TAG, "handleEvent success, status=0, ignore");
                valueMap = DeviceInfo.toMap(resultValue);
                jevent = "fail";
            }
            // 存本地
            HashMap<String, Object> map = new HashMap<>(valueMap);
            // jevent is added to the value's own fields, so a value key named jevent is
            // overwritten.
            map.put("jevent", jevent);
            // An empty key skips both the queue and the sent mark, although onEventV3 may already
            // have been called.
            if (!TextUtils.isEmpty(eventKey)) {
                ReportQueue.enqueue(eventKey, System.currentTimeMillis(), map);
                AdCounterPrefs.markEventHappened(eventKey);
            }
        } catch (JSONException e) {
            ReportLog.logDebugAll(TAG, "handleEvent success, parse result fail, ignore");
        }
    }

    /**
     * Loads locally stored events and attempts to re‑post them to the report server.
     *
     * <p>For each cached event it sends the request to the server and, upon success,
     * removes the cached row from the local database and then passes the response to
     * {@link #handleResult(JSONObject, Integer)}.
     */
    static void retryCachedEvents() {
        EventDatabase eventDatabase = EventDatabase.getInstance(ReportGlobals.application);
        ArrayList<AppLogEvent> list = new ArrayList<>();
        SQLiteDatabase database = eventDatabase.getDatabase();
        if (database != null) {
            // The limit "5" caps each pass at five rows; with no ORDER BY, which five come back is
            // not fixed.
            try (Cursor cursor = database.query("applog_event", null, null, null, null, null, null, "5")) {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        long rowId = cursor.getLong(cursor.getColumnIndex("_id"));
                        String extra = cursor.getString(cursor.getColumnIndex("event_extra_events"));
                        AppLogEvent cached = new AppLogEvent();
                        // A row whose extra column is not valid JSON, or lacks key or value, is
                        // skipped but never deleted, so it is read again on every pass.
                        try {
                            JSONObject object = new JSONObject(extra);
                            cached.key = object.getString("key");
                            cached.value = object.getJSONObject("value");
                            // A missing type falls back to 1, the same default as the send path.
                            cached.type = object.optInt("type", 1);
                            cached.rowId = rowId;
                            list.add(cached);
                        } catch (JSONException ignored) {}
                    } while (cursor.moveToNext());
                }
            } catch (Exception ignored) {}
        }
        if (list.isEmpty()) {
            ReportLog.logDebugAll(TAG, "retry handle AppLog events, no events");
        } else {
            for (AppLogEvent event : list) {
                ReportLog.logDebugAll(TAG, "retry send AppLog event,", event);
                String key = event.key;
                JSONObject value = event.value;
                Integer type = event.type;
                // Runs only when the server answers ret 200.
                ResultCallback listener = new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        JSONObject eventResponse = (JSONObject) result;
                        EventDatabase db = EventDatabase.getInstance(ReportGlobals.application);
                        // The row is deleted before the response is parsed, so a response that
                        // handleResult cannot parse still removes it.
                        db.deleteEvents("applog_event", Collections.singletonList(event.rowId));
                        AppLogEventSender.handleResult(eventResponse, event.type);
                    }
                };
                // 重试失败则不删本地
                ResultCallback retryListener = new ResultCallback() {
                    @Override
                    public void onResult(Object payload) {
                        ReportLog.logDebugAll(TAG, "retry fail,", payload);
                    }
                };
                // Only key and value go in the body; type is passed separately and written into
                // this object by SendEventCallback only on error.
                JSONObject request = new JSONObject();
                try {
                    request.put("key", key);
                    request.put("value", value);
                } catch (JSONException e) {
                    // ignore
                }
                String eventUrl = ReportUrlBuilder.appendParams(ReportGlobals.application, ReportGlobals.getBaseUrl() + "/jevent");
                // One request per event, all asynchronous, so callbacks may arrive in any order.
                HttpRequest eventRequest = new HttpRequest(eventUrl, request, new SendEventCallback(listener, request, type, retryListener));
                eventRequest.sendAsync();
            }
        }
    }

    /** Lightweight POJO mirroring a row of the {@code applog_event} table. */
    static final class AppLogEvent {
        /** Database row id. */
        long rowId = -1;
        /** Event key sent to AppLog. */
        String key;
        /** JSON payload forwarded to AppLog. */
        JSONObject value;
        /** AppLog event type. */
        int type;

        @Override
        public String toString() {
            return "AppLogEvent{" + "rowId=" + rowId +
                    ", key='" + key + '\'' +
                    ", value=" + value +
                    ", type=" + type +
                    '}';
        }
    }
}
