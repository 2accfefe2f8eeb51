/*
 * Each time it gets a result, posts one tracking record to the adtrack endpoint. The record holds
 * the key, the current time in milliseconds and the optional extra map, wrapped in a one-element
 * JSON array.
 */
package app.oblano.init;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

final class TrackEventCallback implements ResultCallback<Integer> {
    private final String key;
    private final Map extra;

    TrackEventCallback(String key, Map extra) {
        this.key = key;
        this.extra = extra;
    }

    @Override
    public void onResult(Integer count) {
        ArrayList<HashMap<String, Object>> events = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("ts", Long.valueOf(System.currentTimeMillis()));
        if (extra != null) {
            // ext is added only when extra is non-null. JSONArray converts the nested maps into
            // JSON objects.
            map.put("ext", extra);
        }
        events.add(map);
        // 发送到服务器
        String baseUrl = "";
        AppConfig config = ReportGlobals.config;
        if (config != null) baseUrl = config.trackUrl;
        // An unset or empty trackUrl falls back to the app.report.url setting.
        if (TextUtils.isEmpty(baseUrl)) baseUrl = System.getProperty("app.report.url", "https://xe.report.example");
        String trackUrl = ReportUrlBuilder.appendParams(ReportGlobals.application, baseUrl + "/adtrack");
        HttpRequest trackRequest = new HttpRequest(trackUrl, new JSONArray(events), new NoopHttpCallback());
        trackRequest.sendAsync();
    }
}
