/*
 * Writes one event row, holding its key, timestamp and JSON-serialized extras, into report_event
 * inside a transaction. Failures are reported to a TrackEventCallback built for the same key and
 * extras.
 */
package app.oblano.init;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stores one event in report_event. The callback receives 0 when the database cannot be opened or
 * the insert fails.
 */
public final class EventInsertTask implements Runnable {
    public final String eventKey;
    public final long timestamp;
    public final Map extras;

    public EventInsertTask(String eventKey, long timestamp, Map extras) {
        this.eventKey = eventKey;
        this.timestamp = timestamp;
        this.extras = extras;
    }

    @Override
    public final void run() {
        EventDatabase database = EventDatabase.getInstance(ReportGlobals.application);
        TrackEventCallback callback = new TrackEventCallback(this.eventKey, this.extras);
        SQLiteDatabase sqLite = database.getDatabase();
        if (sqLite == null) {
            callback.onResult(0);
        } else {
            try {
                sqLite.beginTransaction();
                ContentValues contentValues = new ContentValues();
                contentValues.put("event_key", this.eventKey);
                contentValues.put("event_timestamp", this.timestamp);
                // Null extras leave event_extra_events empty, which queryEvents reads back as no
                // attributes.
                if (extras != null) {
                    contentValues.put("event_extra_events", new JSONObject(extras).toString());
                }
                // insert returns -1 on error; the transaction is still marked successful because
                // nothing was written.
                if (sqLite.insert("report_event", null, contentValues) == -1) {
                    callback.onResult(0);
                }
                sqLite.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                // Reached on JSON or SQL exceptions; endTransaction then rolls back, since
                // setTransactionSuccessful was skipped.
                callback.onResult(0);
            } finally {
                try {
                    sqLite.endTransaction();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
