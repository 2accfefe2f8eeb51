/*
 * Fetches the einit ad parameters once, saves them under key_init_config, and uses their jkey and
 * jappkey to decide how AppLog starts. isEnabled fetches only while nothing is saved; when data is
 * saved, it applies that data on each call. handleResponse saves the twelve fields from every
 * reply and applies them at once. applyConfig either does nothing, hands polling to AppLogLoader,
 * or starts AppLog directly, depending on the autoTrack flag, the jkey value and whether the jkey
 * event has happened.
 */
package app.oblano.init;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.report.ReportLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * jkey/jappkey 初始化配置加载器。
 * <ul>
 *   <li>AppLog 被禁止 → 忽略 jkey</li>
 *   <li>jkey 为空 → 由 AppLogLoader 轮询 AppLog 配置</li>
 *   <li>jkey=0 → 无需初始化，无需轮询</li>
 *   <li>jkey 有值 且 事件已发生 → 初始化 AppLog</li>
 *   <li>jkey 有值 但 事件未发生 → 等待事件发生</li>
 * </ul>
 */
public final class InitConfigLoader extends RetryLoader {

    public static final InitConfigLoader instance = new InitConfigLoader();

    @NonNull
    @Override
    public final String getUrl() {
        return ReportGlobals.getBaseUrl() + "/einit";
    }

    @Override
    public final boolean isEnabled() {
        AdParams params = AdCounterPrefs.getInitConfig();

        if (params == null) {
            ReportLog.logDebug("InitConfigLoader 数据为空，需尝试拉取");
            return true;
        }

        // 已有配置数据，执行配置逻辑
        applyConfig(params);
        return false;
    }

    @Override
    public final boolean handleResponse(@NonNull JSONObject root) {
        // Every reply is saved and counted as handled; this method has no failure path apart from
        // a save that is skipped when the JSON cannot be built.
        AdParams params = AdParams.fromJson(root);
        JSONObject config = null;
        try {
            config = new JSONObject();
            config.put("ma", params.ma);
            config.put("channel", params.channel);
            config.put("cpid", params.cpid);
            config.put("aid", params.aid);
            config.put("cid", params.cid);
            config.put("promotion_name", params.promotionName);
            config.put("project_name", params.projectName);
            config.put("ad_cpname", params.adCpName);
            config.put("ad_aname", params.adAName);
            config.put("content", params.content);
            config.put("jkey", params.jKey);
            config.put("jappkey", params.jAppKey);
        } catch (JSONException e) {
            e.printStackTrace();
            config = null;
        }
        if (config != null) {
            AdCounterPrefs.getPrefs().edit().putString("key_init_config", config.toString()).apply();
        }
        Log.d("OblaNoSdk", "初始化策略拉取成功");

        applyConfig(params);
        return true;
    }

    /**
     * 根据 AdParams 中的 jkey/jappkey 执行对应的处理逻辑。
     */
    public static void applyConfig(AdParams params) {
        // 读取配置中是否允许 AppLog
        AppConfig initConfig = ReportGlobals.config;
        // A null ReportGlobals.config counts as AppLog disallowed, so none of the jkey branches
        // run.
        boolean initAppLog = initConfig != null && initConfig.autoTrack;
        if (!initAppLog) {
            ReportLog.logDebug("InitConfigLoader AppLog已禁止，忽略jkey");
            return;
        }

        if (TextUtils.isEmpty(params.jKey)) {
            // jkey为空：由 AppLogLoader 轮询 AppLog 配置
            ReportLog.logDebug("InitConfigLoader jkey为空，开始轮询AppLog配置");
            // An empty or null jkey hands the decision to AppLogLoader, which polls jinit from
            // retry count 0.
            AppLogLoader.instance.scheduleRetry(0);
            return;
        }

        String targetJKey = params.jKey;
        // Compares with the string "0", so jkey "0" ends processing, while "00" would be treated
        // as an event key.
        if ("0".equals(targetJKey)) {
            ReportLog.logDebug("InitConfigLoader jkey=0，无需初始化AppLog，无需轮询");
            return;
        }
        // Any other jkey names an event; AppLog starts with jappkey only once that event is
        // recorded, so a later call is needed if the event happens after this one.
        if (AdCounterPrefs.hasEventHappened(targetJKey)) {
            ReportLog.logDebug("InitConfigLoader jkey=" + targetJKey + "，且事件已经发生，开始初始化AppLog");
            AppLogLoader.instance.startAppLog(params.jAppKey);
        } else {
            ReportLog.logDebug("InitConfigLoader jkey=" + targetJKey + "，等待事件发生");
        }
    }

    @NonNull
    @Override
    public final String getEventKey() {
        return "InitConfigLoader";
    }
}
