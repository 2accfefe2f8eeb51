/*
 * Sends one batch of stored report events to the "/adtrack" endpoint. Up to 20 rows are read from
 * report_event. Each row becomes a map holding its key, timestamp, extras and channel, plus the ad
 * show and click counters from AdCounterPrefs, and the whole list is posted as a JSON array.
 * ReportQueue.reporting is set before the async send; ReportCallback, which gets the row ids,
 * clears it and then deletes the sent rows on success or reschedules on failure. An empty table or
 * a request still in flight ends the run with only a log line.
 */
package app.oblano.init;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.report.ReportLog;

public final class AdCounterReportTask implements Runnable {
    @Override
    public final void run() {
        // reporting stays true from send until ReportCallback clears it, so this run is
        // skipped.
        if (ReportQueue.reporting) {
            ReportLog.logDebug("Pre report is requesting, will pending");
        } else {
            EventDatabase database = EventDatabase.getInstance(ReportGlobals.application);
            // "20" is passed as the SQL LIMIT, so a larger backlog goes out over several runs.
            List<BehaviorEvent> events = database.queryEvents("report_event", "20");
            if (events.isEmpty()) {
                ReportLog.logDebug("The report data is empty");
            } else {
                // Uses the configured reportUrl when non-empty, otherwise the app.report.url setting.
                // Device parameters are appended to the query.
                String reportUrl = ReportUrlBuilder.appendParams(ReportGlobals.application, ReportGlobals.getBaseUrl() + "/adtrack");
                // Row ids in the same order as reports; only these rows are deleted after a
                // successful send.
                ArrayList eventIds = new ArrayList();
                List<HashMap> reports = new ArrayList<>();
                for (BehaviorEvent event : events) {
                    HashMap<String, Object> params = new HashMap<>();
                    Map<String, Object> attributes = event.attributes;
                    // "ext" is left out when the event had no stored extras.
                    params.put("key", event.eventId);
                    params.put("ts", event.timestamp);
                    if (attributes != null) {
                        params.put("ext", attributes);
                    }

                    if (!TextUtils.isEmpty(ReportGlobals.getJChannel())) {
                        params.put("jchannel", ReportGlobals.getJChannel());
                    }

                    // 处理广告展示统计数据
                    String adShowCounterMapJson = AdCounterPrefs.getPrefs().getString("key_ad_show_counter_map", null);
                    Map<String, Map<String, Integer>> adShowCounterMap = null;
                    if (!TextUtils.isEmpty(adShowCounterMapJson)) {
                        try {
                            JSONObject json = new JSONObject(adShowCounterMapJson);
                            adShowCounterMap = new HashMap<>();
                            // A value that is not a JSON object yields an empty inner map, and
                            // optInt turns a non-numeric count into 0.
                            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                                String adKey = it.next();
                                JSONObject adObj = json.optJSONObject(adKey);
                                Map<String, Integer> countMap = new HashMap<>();
                                if (adObj != null) {
                                    for (Iterator<String> adIt = adObj.keys(); adIt.hasNext(); ) {
                                        String countKey = adIt.next();
                                        countMap.put(countKey, adObj.optInt(countKey));
                                    }
                                }
                                adShowCounterMap.put(adKey, countMap);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON drops "ad_s" and "ad_s_count" from this entry instead
                            // of failing the send.
                            e.printStackTrace();
                            adShowCounterMap = null;
                        }
                    }
                    if (adShowCounterMap != null) {
                        params.put("ad_s", adShowCounterMap);
                        // Sums over every ad and count key; for example
                        // {"a":{"x":2,"y":3},"b":{"z":1}} gives ad_s_count 6.
                        int count = 0;
                        for (Map<String, Integer> adMap : adShowCounterMap.values()) {
                            for (Integer v : adMap.values()) {
                                count += v;
                            }
                        }
                        params.put("ad_s_count", count);
                    }

                    // 处理广告点击统计数据
                    String adClickCounterMapJson = AdCounterPrefs.getPrefs().getString("key_ad_click_counter_map", null);
                    Map<String, Map<String, Integer>> adClickCounterMap = null;
                    if (!TextUtils.isEmpty(adClickCounterMapJson)) {
                        try {
                            JSONObject json = new JSONObject(adClickCounterMapJson);
                            adClickCounterMap = new HashMap<>();
                            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                                String adKey = it.next();
                                JSONObject adObj = json.optJSONObject(adKey);
                                Map<String, Integer> countMap = new HashMap<>();
                                if (adObj != null) {
                                    for (Iterator<String> adIt = adObj.keys(); adIt.hasNext(); ) {
                                        String countKey = adIt.next();
                                        countMap.put(countKey, adObj.optInt(countKey));
                                    }
                                }
                                adClickCounterMap.put(adKey, countMap);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            adClickCounterMap = null;
                        }
                    }
                    // Parsed and summed the same way as the show counters, under "ad_c" and
                    // "ad_c_count".
                    if (adClickCounterMap != null) {
                        params.put("ad_c", adClickCounterMap);
                        int count = 0;
                        for (Map<String, Integer> adMap : adClickCounterMap.values()) {
                            for (Integer v : adMap.values()) {
                                count += v;
                            }
                        }
                        params.put("ad_c_count", count);
                    }

                    reports.add(params);
                    eventIds.add(event.rowId);
                }

                // Each HashMap becomes a JSON object, and the nested counter maps become nested
                // objects.
                JSONArray jsonArray = new JSONArray(reports);
                HttpRequest request = new HttpRequest(reportUrl, jsonArray, new ReportCallback(eventIds));
                // Set before sendAsync, so a run that starts while this request is in flight is
                // skipped.
                ReportQueue.reporting = true;
                request.sendAsync();
            }
        }
    }
}
