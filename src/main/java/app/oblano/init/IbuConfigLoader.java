/*
 * Fetches the ibu result from the /ibu endpoint when the app config allows it. Fetching stops once
 * a result is saved. A reply with result 1 is saved under key_ibu_config, may start anti-fraud
 * setup through SubInitManager's listener, and reports xh_is_ibu. Any other reply saves nothing.
 */
package app.oblano.init;

import android.util.Log;

import androidx.annotation.NonNull;

import app.report.ReportLog;

import com.base.subscribe.InitListener;
import com.base.subscribe.SubInitManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ibu 配置加载器：配置启用时拉取 ibu 结果并保存。
 */
public final class IbuConfigLoader extends RetryLoader {

    public static final IbuConfigLoader instance = new IbuConfigLoader();

    @NonNull
    @Override
    public final String getUrl() {
        return ReportGlobals.getBaseUrl() + "/ibu";
    }

    @Override
    public final boolean isEnabled() {
        // 配置未启用 → 不需要拉取
        AppConfig config = ReportGlobals.config;
        // A null config or a false enabledFlag stops fetching before any saved data is checked.
        if (config == null || !config.enabledFlag) {
            return false;
        }
        // 数据已存在 → 不需要轮询
        if (AdCounterPrefs.getIbuConfig() != null) {
            return false;
        }
        ReportLog.logDebug("IbuConfigLoader 数据为空，需尝试拉取");
        return true;
    }

    @Override
    public final boolean handleResponse(@NonNull JSONObject root) {
        // Missing fields default to 0, so a reply without result is treated as a failure.
        int result = root.optInt("result", 0);
        int iss = root.optInt("iss", 0);
        if (result == 1) {
            Log.d("OblaNoSdk", "ibu结果拉取成功");
            JSONObject config = null;
            try {
                config = new JSONObject();
                config.put("result", result);
                config.put("iss", iss);
            } catch (JSONException e) {
                e.printStackTrace();
                config = null;
            }
            // Only result and iss are saved; a failed build leaves the config null and nothing is
            // written.
            if (config != null) {
                AdCounterPrefs.getPrefs().edit().putString("key_ibu_config", config.toString()).apply();
            }
            // 配置中存在 deviceInfo 时初始化反欺诈
            AppConfig appConfig = ReportGlobals.config;
            // Anti-fraud starts only when the app config carries deviceInfo and a listener is
            // registered; otherwise this step is skipped without error.
            if (appConfig != null && appConfig.deviceInfo != null) {
                InitListener listener = SubInitManager.INSTANCE.getInitListener();
                if (listener != null) {
                    listener.initAntiFraud();
                }
            }

            ReportGlobals.report("xh_is_ibu", null, false);
            return true;
        }
        // Replies other than result 1 return false and save nothing, so isEnabled keeps reporting
        // that a fetch is needed.
        return false;
    }

    @NonNull
    @Override
    public final String getEventKey() {
        return "IbuConfigLoader";
    }
}
