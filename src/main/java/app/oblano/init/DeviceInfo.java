package app.oblano.init;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import app.report.ReportLog;

/**
 * Device and app helpers shared by the SDK components, together with a few
 * cached values.
 */
final class DeviceInfo {

    static String harmonyVersion;

    static Boolean isHarmony;

    /** Cached build channel read from the manifest meta-data. */
    static String channel = "";

    static long firstInstallTime = -1L;

    static Boolean limitAdTracking;

    private DeviceInfo() {}

    // ── Channel ────────────────────────────────────────────────────────────────

    static String getChannel(Context context) {
        // An empty cache means a lookup on every call; if metaData is null, channel stays empty
        // and the lookup repeats next time.
        if (TextUtils.isEmpty(channel)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo.metaData != null) {
                    // A missing meta-data key yields "unknown", which is then cached.
                    channel = applicationInfo.metaData.getString("app.build.channel", "unknown");
                    ReportLog.logDebug("appBuildChannel = " + channel);
                }
            } catch (PackageManager.NameNotFoundException e) {
                channel = "unknown";
            }
        }
        return channel;
    }

    /** Converts a {@link JSONObject} to a {@link HashMap}. Shared utility. */
    static java.util.HashMap<String, Object> toMap(JSONObject json) {
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        // Values are kept as opt returns them, so nested JSONObject and JSONArray stay unconverted
        // and JSON null stays JSONObject.NULL. json must not be null.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }

    /**
     * Returns the telephony data network type, or 0 when the telephony service is
     * unavailable or {@code READ_PHONE_STATE} is not granted.
     */
    static int getNetworkType(Context context) {
        TelephonyManager tm =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The permission is checked first because both network-type calls need READ_PHONE_STATE.
        if (tm != null && context.checkPermission(
                android.Manifest.permission.READ_PHONE_STATE,
                Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            // getDataNetworkType exists only from API 24; older devices use getNetworkType.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return tm.getDataNetworkType();
            }
            return tm.getNetworkType();
        }
        return 0;
    }
}
