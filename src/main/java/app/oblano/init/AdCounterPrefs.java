/*
 * Stores event counters and cached configs in the "report_ad_counter" shared preferences, with
 * each key built from a fixed prefix plus the event name. The preferences object is opened lazily
 * from ReportGlobals.application and cached in prefs, so the application must be set before the
 * first call. Writes use apply(), which returns before the value reaches disk.
 */
package app.oblano.init;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdCounterPrefs {
    public static SharedPreferences prefs;

    // 获取事件触发次数
    public static int getEventCount(String eventName) {
        // Returns 0 for an event that was never counted.
        return getPrefs().getInt("key_event_count_" + eventName, 0);
    }

    /**
     * Null when absent or invalid JSON. Only "result" is kept, defaulting to 0.
     */
    public static IbuResult getIbuConfig() {
        String json = getPrefs().getString("key_ibu_config", null);
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);
                IbuResult ibuConfig = new IbuResult();
                ibuConfig.result = jsonObject.optInt("result", 0);
                jsonObject.optInt("iss", 0);
                return ibuConfig;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }


    // 设置事件触发时间
    public static void setEventTime(String eventName, long timeMs) {
        getPrefs().edit().putLong("key_event_time_" + eventName, timeMs).apply();
    }

    /**
     * Returns null when the stored init config is absent, empty or not valid JSON.
     */
    public static AdParams getInitConfig() {
        String json = getPrefs().getString("key_init_config", null);
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                return AdParams.fromJson(new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    // 判断某事件是否触发过
    public static boolean hasEventHappened(String eventName) {
        // Stays false until markEventHappened has been called with the same name.
        return getPrefs().getBoolean("key_event_happened_" + eventName, false);
    }

    public static SharedPreferences getPrefs() {
        Context context = ReportGlobals.application;
        // Not synchronized; concurrent first calls may each call getSharedPreferences before one
        // of them assigns prefs.
        if (prefs == null) {
            prefs = context.getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    // 标记某事件已经触发
    public static void markEventHappened(String eventName) {
        getPrefs().edit().putBoolean("key_event_happened_" + eventName, true).apply();
    }

}
