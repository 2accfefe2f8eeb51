/*
 * Keeps reported events in a SQLite file with three tables, reached through one shared helper per
 * process. getInstance builds the helper once with double-checked locking, and getDatabase hands
 * out the writable database. queryEvents reads a limited batch of rows into BehaviorEvent objects,
 * and deleteEvents removes sent rows by id. Failures in these steps are caught and become an empty
 * result or a skipped delete instead of an exception.
 */
package app.oblano.init;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class EventDatabase extends SQLiteOpenHelper {
    /**
     * volatile, so a thread that sees the non-null reference also sees the fully built helper.
     */
    public static volatile EventDatabase instance;

    public SQLiteDatabase database;
    public final AtomicInteger openCounter = new AtomicInteger(0);

    public EventDatabase(Context context) {
        super(context, "fun_report_sdk_v4.db", null, 1);
    }

    /**
     * Only the first call's context is used; later calls get the same helper whatever they pass.
     */
    public static EventDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (EventDatabase.class) {
                if (instance == null) {
                    instance = new EventDatabase(context);
                }
            }
        }
        return instance;
    }

    @Nullable
    public final SQLiteDatabase getDatabase() {
        try {
            // Opens on the first call, or whenever an earlier attempt left database null;
            // otherwise the cached handle is returned.
            if (openCounter.incrementAndGet() == 1 || database == null) {
                database = getWritableDatabase();
            }
        } catch (Exception e) {
            // A failed open returns null, which every caller shown treats as nothing to read or
            // write.
            database = null;
            e.printStackTrace();
        }
        return database;
    }

    /**
     * Reads up to limit rows of tableName in whatever order SQLite returns, since no ordering is
     * given; an unavailable database or a failed query gives an empty list.
     */
    public final ArrayList queryEvents(String tableName, String limit) {
        ArrayList events = new ArrayList<>();
        SQLiteDatabase database = this.getDatabase();
        if (database == null) {
            return events;
        } else {
            try {
                Cursor cursor = database.query(tableName, null, null, null, null, null, null, limit);
                if (cursor != null) {
                    Throwable e1 = null;
                    try {
                        if (cursor.moveToFirst()) {
                            while (true) {
                                long rowId = cursor.getLong(cursor.getColumnIndex("_id"));
                                String eventId = cursor.getString(cursor.getColumnIndex("event_key"));
                                long timestamp = cursor.getLong(cursor.getColumnIndex("event_timestamp"));
                                String attributesJson = cursor.getString(cursor.getColumnIndex("event_extra_events"));
                                // Non-empty extras are parsed as JSON into a map; empty or null
                                // extras give a null attribute map.
                                events.add(TextUtils.isEmpty(attributesJson) ? new BehaviorEvent(rowId, eventId, timestamp, null) : new BehaviorEvent(rowId, eventId, timestamp, DeviceInfo.toMap(new JSONObject(attributesJson))));
                                if (!cursor.moveToNext()) {
                                    break;
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Rethrown so the outer catch ends the read; rows added before the error
                        // are still returned.
                        e1 = e;
                        throw e;
                    } finally {
                        if (cursor != null) {
                            // On an error, a failing close is attached to that error as
                            // suppressed, so the first cause is kept.
                            if (e1 != null) {
                                try {
                                    cursor.close();
                                } catch (Throwable e) {
                                    e1.addSuppressed(e);
                                }
                            } else {
                                cursor.close();
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            return events;
        }
    }

    /**
     * Deletes every id inside one transaction; if any delete throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back the whole batch, which leaves the rows for a later
     * send.
     */
    public final void deleteEvents(String tableName, List<Long> eventIds) {
        SQLiteDatabase database = this.getDatabase();
        if (database == null) {
            return;
        } else {
            try {
                database.beginTransaction();
                for (Iterator<Long> iterator = eventIds.iterator(); iterator.hasNext(); ) {
                    Long id = iterator.next();
                    database.delete(tableName, "_id = ?", new String[]{String.valueOf(id)});
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    database.endTransaction();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // report_event and behavior_event share one layout; applog_event keeps only the serialized
        // payload.
        db.execSQL("CREATE TABLE report_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_key TEXT NOT NULL ,event_extra_events TEXT ,event_timestamp LONG)");
        db.execSQL("CREATE TABLE behavior_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_key TEXT NOT NULL ,event_extra_events TEXT ,event_timestamp LONG)");
        db.execSQL("CREATE TABLE applog_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_extra_events TEXT )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
