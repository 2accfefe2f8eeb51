/*
 * Builds one behavior-report batch when BehaviorScheduler runs it. It takes up to five rows from
 * behavior_event and merges each event's id and attributes with a map of device, app and identity
 * fields. It then posts the list as a JSON array. BehaviorScheduler.sReporting is set just before
 * sending and is cleared by BehaviorReportCallback, which on success deletes the sent rows by the
 * ids gathered here. The hashed id codes are cached in static fields of ReportUrlBuilder.
 */
package app.oblano.init;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;

import app.oaid.AppInfo;
import app.report.ReportLog;

/**
 * A {@link Runnable} that reads pending events from the local database and forwards
 * them to the behavior backend via a single HTTP POST.
 *
 * <ol>
 *   <li>If a report request is already in-flight, bail out immediately.</li>
 *   <li>Load up to 5 events from {@code behavior_event}.</li>
 *   <li>If the queue is empty, log a debug message and return.</li>
 *   <li>Attach the device and app fields to every event.</li>
 *   <li>Launch the async HTTP POST via {@link HttpRequest#sendAsync()}.</li>
 * </ol>
 */
final class BehaviorReportTask implements Runnable {

    @Override
    public void run() {
        // Only one batch may be in flight. Skipped rows stay in the table and are picked up by the
        // run that the callback schedules after the response or error.
        if (BehaviorScheduler.sReporting) {
            ReportLog.logDebug("Pre behavior report is requesting" +
                    ", will pending");
            return;
        }
        // The limit is passed as a SQL LIMIT string, so "5" caps a batch at five rows.
        ArrayList<BehaviorEvent> events = EventDatabase.getInstance(ReportGlobals.application).queryEvents("behavior_event", String.valueOf(5));
        if (events.isEmpty()) {
            ReportLog.logDebug("The behavior report data is empty");
        } else {
            // Row ids are collected alongside the events so the callback deletes exactly the rows
            // that were sent.
            ArrayList<Long> eventIds = new ArrayList();
            ArrayList eventArray = new ArrayList<>(events.size());
            for(BehaviorEvent event : events) {
                HashMap<String, Object> obj = new HashMap<>();
                obj.put("eventId", event.eventId);
                // Without attributes the key is left out entirely, not sent as null.
                if (event.attributes != null) {
                    obj.put("attributes", event.attributes);
                }

                Context context = ReportGlobals.application;
                HashMap<String, Object> map = new HashMap<>();
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                map.put("w", String.valueOf(metrics.widthPixels));
                map.put("h", String.valueOf(metrics.heightPixels));
                map.put("model", Build.MODEL);
                map.put("manu", Build.MANUFACTURER);
                map.put("brand", Build.BRAND);
                map.put("sysv", String.valueOf(Build.VERSION.SDK_INT));
                map.put("locale", Locale.getDefault().getCountry());
                map.put("opcode", ReportGlobals.getIdProvider().getOaid()); // OPCODE
                // Sent as a decimal string. It is 0 when the telephony service or the
                // READ_PHONE_STATE permission is missing.
                map.put("net", String.valueOf(DeviceInfo.getNetworkType(context)));
                map.put("sdkna", "4.0.7");
                map.put("appv", AppInfo.getVersionCode(context));
                map.put("appvn", AppInfo.getVersionName(context));
                map.put("app", context.getPackageName());
                map.put("anid", ReportGlobals.getIdProvider().getAndroidId());
                map.put("oaid", ReportGlobals.oaid);
                // The hash is stored in a static field, so later events and batches reuse it
                // without hashing again.
                if (TextUtils.isEmpty(ReportUrlBuilder.androidIdCode)) {
                    ReportUrlBuilder.androidIdCode = AppInfo.hash(ReportGlobals.getIdProvider().getAndroidId());
                }
                map.put("a_code", ReportUrlBuilder.androidIdCode); // A_CODE
                String oaid = ReportGlobals.oaid;
                String oCode;
                // With no OAID, o_code is an empty string and nothing is hashed. Otherwise the
                // hash is cached the same way as a_code.
                if (TextUtils.isEmpty(oaid)) {
                    oCode = "";
                } else {
                    if (TextUtils.isEmpty(ReportUrlBuilder.oaidCode)) {
                        ReportUrlBuilder.oaidCode = AppInfo.hash(oaid);
                    }
                    oCode = ReportUrlBuilder.oaidCode;
                }
                map.put("o_code", oCode); // O_CODE
                AppConfig config = ReportGlobals.config;
                // token and tk carry the same config token. Without a config, both are empty
                // strings.
                map.put("token", config != null ? config.token : ""); // token
                map.put("tk", config != null ? config.token : ""); // TK
                map.put("plat", "a");
                map.put("channel", DeviceInfo.getChannel(context));
                map.put("ts", String.valueOf(System.currentTimeMillis()));
                if (!TextUtils.isEmpty(null)) {
                    map.put("userId", null);
                }
                // jchannel is added only when it is non-empty.
                String eventJchannel = ReportGlobals.getJChannel();
                if (!TextUtils.isEmpty(eventJchannel)) {
                    map.put("jchannel", eventJchannel);
                }

                obj.putAll(map);
                eventArray.add(obj);
                eventIds.add(event.rowId);
            }

            BehaviorReportCallback callback = new BehaviorReportCallback(eventIds);
            // The system property app.behavior.url can override the endpoint. JSONArray turns the
            // list of HashMaps into nested JSON objects.
            HttpRequest request = new HttpRequest(System.getProperty("app.behavior.url", "https://bb.report.example/"), new JSONArray(eventArray), callback);
            // The flag is set before sendAsync, so any run posted meanwhile returns early. The
            // callback clears it on both the success and the error path.
            BehaviorScheduler.sReporting = true;
            request.sendAsync();
        }
    }
}
