package app.oblano.init;

import java.util.HashMap;
import java.util.Map;

/**
 * POJO representing a single row from the {@code behavior_event} SQLite table.
 *
 * <ul>
 *   <li>{@link #rowId} — local SQLite row ID.</li>
 *   <li>{@link #eventId} — event key.</li>
 *   <li>{@link #timestamp} — event time in milliseconds.</li>
 *   <li>{@link #attributes} — optional per-event key–value pairs (nullable).</li>
 * </ul>
 *
 * <p>These objects are produced by {@link EventDatabase#queryEvents(String, String)} and
 * flattened into the JSON array sent by {@link BehaviorReportTask}.
 */
final class BehaviorEvent {
    final long rowId;
    final String eventId;
    final long timestamp;
    /**
     * May be null, and BehaviorReportTask then leaves out the attributes key; the map is stored as
     * passed, not copied.
     */
    final Map<String, Object> attributes;

    BehaviorEvent(long rowId, String eventId, long timestamp, HashMap<String, Object> attributes) {
        this.rowId = rowId;
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.attributes = attributes;
    }
}
