/*
 * Decides whether to start the ByteDance AppLog SDK from a saved or freshly fetched jinit reply,
 * and polls the jinit endpoint with growing delays until that reply settles the matter. The
 * constructor checks whether the AppLog and BDConvert classes are on the classpath and stores the
 * results in static flags. isEnabled reads the reply saved under key_applog_config to decide
 * whether polling is needed, and starts AppLog when the saved code is 1. handleResponse saves each
 * reply under that key and acts on its code. startAppLog runs only when isAppLogReady passes, and
 * it needs a non-empty app id.
 */
package app.oblano.init;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.report.ReportLog;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * jinit 配置加载器，负责 AppLog 初始化。
 * <p>
 * InitConfigLoader 拉取 jkey/jappkey 配置，jkey 为空时由 AppLogLoader 轮询 jinit，
 * 根据响应 code 决定是否初始化 AppLog。
 * </p>
 * <p>
 * 已保存配置的 code 处理：
 * <ul>
 *   <li>code=0：无需初始化 AppLog，不再轮询</li>
 *   <li>code=1：调用 AppLog.init 初始化，不再轮询</li>
 *   <li>code=2：继续轮询</li>
 * </ul>
 * </p>
 */
public final class AppLogLoader extends RetryLoader {

    /**
     * Shared loader used by InitConfigLoader; creating it during class initialization also fills
     * the two presence flags.
     */
    public static final AppLogLoader instance = new AppLogLoader();

    public AppLogLoader() {
        // 检测 AppLog SDK
        boolean appLog = false;
        // A failed Class.forName throws here, so appLog stays false and the stack trace is logged
        // instead.
        try {
            Class.forName("com.bytedance.applog.AppLog");
            appLog = true;
        } catch (Throwable throwable) {
            Log.d("OblaNoSdk", "AppLog not implementation." + '\n' +
                    android.util.Log.getStackTraceString(throwable));
        }
        // Setting a static field from the constructor holds because the shared instance is built
        // during class initialization, and the field declarations below have no initializer that
        // would run afterwards and reset them.
        appLogPresent = appLog;

        // 检测 Convert SDK
        boolean convert = false;
        // Reading BDConvert.INSTANCE fails with a Throwable such as NoClassDefFoundError when the
        // Convert SDK is absent; catching Throwable rather than Exception is what lets that case
        // through.
        try {
            BDConvert convertInstance = BDConvert.INSTANCE;
            convert = true;
        } catch (Throwable throwable) {
            Log.d("OblaNoSdk", "BDConvert not implementation." + '\n' +
                    android.util.Log.getStackTraceString(throwable));
        }
        convertPresent = convert;
    }

    /**
     * AppLog SDK 是否存在于 classpath
     */
    public static boolean appLogPresent;

    /**
     * Convert SDK (com.bytedance.ads.convert.BDConvert) 是否存在于 classpath
     */
    public static boolean convertPresent;

    /**
     * 是否应当使用 AppLog（AppLog存在 && 配置允许）。
     *
     * @param tag 日志标签（用于区分调用方）
     */
    public static boolean isAppLogReady(String tag) {
        // A missing SDK is only logged here; the method still goes on to check the config flag so
        // that both reasons can be logged.
        if (!appLogPresent) {
            ReportLog.logDebugAll(tag, "AppLog not implementation. ignore");
        }
        // 读取配置中是否允许 AppLog
        AppConfig initConfig = ReportGlobals.config;
        // A null ReportGlobals.config counts as AppLog not allowed.
        boolean initAppLog = initConfig != null && initConfig.autoTrack;
        if (!initAppLog) {
            ReportLog.logDebugAll(tag, "AppLog not enable. ignore");
        }
        // True only when the SDK class exists and the config allows auto-tracking.
        return appLogPresent && initAppLog;
    }

    @Override
    @NonNull
    public final String getUrl() {
        // Polled endpoint: the shared base URL with /jinit appended.
        return ReportGlobals.getBaseUrl() + "/jinit";
    }

    @Override
    public final void retry(boolean immediate) {
        SharedPreferences preferences = AdCounterPrefs.getPrefs();
        long delay = 0L;
        long lastLoadTime = preferences.getLong("key_event_time_AppLogLoader", 0L);
        // The 48-hour cutoff (172800000 ms) applies only after at least one load time and one
        // xh_alive time are stored; Math.abs also stops retries when the clock is more than 48
        // hours behind that time.
        long aliveTime = AdCounterPrefs.getPrefs().getLong("key_event_time_xh_alive", 0L);
        // 距离 xh_alive 超过 48 小时后不再重试
        if (lastLoadTime > 0L && aliveTime > 0L && Math.abs(System.currentTimeMillis() - aliveTime) > 172800000L) {
            ReportLog.logDebug("AppLogLoader retry load：距离xh_alive超过48小时，后续不会再重试");
            return;
        }
        // The count read back under this loader's event key sets both the backoff step and the
        // 200-retry cap.
        int retries = AdCounterPrefs.getEventCount("AppLogLoader");
        if (retries < 200) {
            // 重试次数越多，延迟越长
            if (!immediate) {
                // Backoff: counts 0 to 2 wait 1 s, 3 to 4 wait 3 s, 5 to 9 wait 10 s, 10 to 19
                // wait 15 s, 20 to 29 wait 60 s, and 30 to 199 wait 120 s; a count of 7, for
                // example, waits 10 s.
                if (retries < 3) {
                    delay = 1000L;
                } else if (retries < 5) {
                    delay = 3000L;
                } else if (retries < 10) {
                    delay = 10000L;
                } else if (retries < 20) {
                    delay = 15000L;
                } else if (retries < 30) {
                    delay = 60000L;
                } else {
                    delay = 120000L;
                }
            }
            ReportLog.logDebug("AppLogLoader retry load：已重试 " + retries + " 次，" + (delay / 1000L) + " 秒后重试");
            // With immediate set, delay stays 0, so the log line above reports 0 seconds and the
            // retry runs on this thread without going through the handler.
            if (immediate) {
                sendRetry(retries);
            } else {
                handler.postDelayed(() -> sendRetry(retries), delay);
            }
        } else {
            ReportLog.logDebug("AppLogLoader retry load：重试次数已经用尽，后续不会再重试");
        }
    }

    @Override
    public final boolean isEnabled() {
        // 1. 从 SP 读取已持久化的 AppLog 配置
        AppLogConfig config = null;
        String json = AdCounterPrefs.getPrefs().getString("key_applog_config", null);
        // A missing, empty or unparsable saved reply leaves config null, which leads to fetching.
        if (!TextUtils.isEmpty(json)) {
            try {
                config = AppLogConfig.parse(new JSONObject(json));
            } catch (JSONException e) {
                // 解析失败时保持 config=null，等同无配置
            }
        }

        // 2. 根据配置和 code 决定是否需要轮询
        if (config == null) {
            // 无配置数据，需要拉取
            ReportLog.logDebug("AppLogLoader 数据为空，需尝试拉取");
            return true;
        }

        // Only code 2 keeps polling; a missing code parses as -1 and falls to the default branch,
        // which also stops polling.
        switch (config.code) {
            case AppLogConfig.CODE_NONE:
                // code=0：无需初始化 AppLog，不需要轮询
                ReportLog.logDebug("AppLogLoader code=0，无需初始化AppLog，无需轮询");
                return false;

            case AppLogConfig.CODE_INIT:
                // code=1：已拿到配置，初始化 AppLog，不需要轮询
                ReportLog.logDebug("AppLogLoader code=1，开始初始化AppLog");
                // Because this runs each time isEnabled sees a saved code of 1, every such check
                // tries to start AppLog again.
                startAppLog(config.appId);
                return false;

            case AppLogConfig.CODE_RETRY:
                // code=2：需要继续轮询
                ReportLog.logDebug("AppLogLoader code=2，继续轮询");
                return true;

            default:
                return false;
        }
    }

    /**
     * 处理 jinit 响应。
     * <p>
     * 接口响应字段：
     * <ul>
     *   <li>code: 1=初始化AppLog, 2=继续轮询, 其他不处理</li>
     *   <li>jappkey: AppLog 分配的 key（code=1 时使用）</li>
     * </ul>
     * </p>
     */
    @Override
    public final boolean handleResponse(@NonNull JSONObject root) {
        // The reply is parsed and saved before its code is checked, so a code 2 or unknown reply
        // also replaces the earlier saved one.
        AppLogConfig config = AppLogConfig.parse(root);
        try {
            JSONObject obj = new JSONObject();
            obj.put("jappkey", config.appId);
            obj.put("code", config.code);
            // With org.json, putting a null app id removes the key, so the saved JSON then has no
            // jappkey and parse reads it back as null.
            AdCounterPrefs.getPrefs().edit().putString("key_applog_config", obj.toString()).apply();
        } catch (Exception e) {
            // ignore
        }

        // False is returned only for code 2; codes 1, 0 and any other value all return true below.
        if (config.code == AppLogConfig.CODE_RETRY) {
            // code=2：继续轮询
            ReportLog.logDebug("AppLogLoader code=2，继续轮询");
            return false;
        }

        if (config.code == AppLogConfig.CODE_INIT) {
            // code=1：初始化 AppLog
            ReportLog.logDebug("AppLogLoader code=1，开始初始化AppLog");
            startAppLog(config.appId);
        } else {
            ReportLog.logDebug("AppLogLoader code=" + config.code + " 不处理");
        }
        return true;
    }

    /**
     * 初始化 AppLog SDK
     */
    public final void startAppLog(String appId) {
        // Posts a readiness check to the main handler; its result is not used.
        ReportGlobals.mainHandler.post(() -> {
            isAppLogReady("AppLogLoader.startAppLog");
        });

        if (!isAppLogReady("AppLogLoader.startAppLog")) {
            return;
        }
        // Without an app id the InitConfig cannot be built, so the method stops after the
        // readiness check.
        if (TextUtils.isEmpty(appId)) {
            ReportLog.logDebug("AppLogLoader appId为空，初始化失败");
            return;
        }

        // A custom channel set on ReportGlobals wins; otherwise the channel comes from DeviceInfo
        // for the application.
        String channel = ReportGlobals.getCustomChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = DeviceInfo.getChannel(ReportGlobals.application);
        }
        // IMEI, MAC, GAID and auto-track collection are turned off, while ICCID, serial number and
        // operator info are turned on; logging follows the debug flag.
        InitConfig initConfig = new InitConfig(appId, channel);
        initConfig.setUriConfig(0);
        initConfig.setImeiEnable(false);
        initConfig.setMacEnable(false);
        initConfig.setIccIdEnabled(true);
        initConfig.setSerialNumberEnable(true);
        initConfig.setGaidEnabled(false);
        initConfig.setOperatorInfoEnabled(true);
        initConfig.setAutoTrackEnabled(false);
        initConfig.enableDeferredALink();
        initConfig.setLogEnable(ReportGlobals.isDebug());
        initConfig.setEnablePlay(true);

        // Encryption and compression are set on AppLog before init is called, then an applog_init
        // event is reported.
        AppLog.setEncryptAndCompress(true);
        AppLog.init(ReportGlobals.application, initConfig);
        ReportGlobals.report("applog_init", null, false);
        Log.d("OblaNoSdk", "AppLogLoader AppLog初始化完成");
    }

    @NonNull
    @Override
    public final String getEventKey() {
        return "AppLogLoader";
    }

    /**
     * 解析后的 AppLog 配置。
     */
    public static final class AppLogConfig {
        // code 常量
        static final int CODE_NONE = 0;  // 无需初始化 AppLog
        static final int CODE_INIT = 1;  // 已拿到配置，初始化 AppLog
        static final int CODE_RETRY = 2; // 需要继续轮询

        /**
         * -1 is never a valid code, so a reply without a code matches none of the three constants.
         */
        public int code = -1;        // 默认无效值，区分"未设置"和"已设置为0"
        public String appId;

        public static AppLogConfig parse(JSONObject json) {
            AppLogConfig d = new AppLogConfig();
            // optInt also gives -1 when the code is present but not a number.
            d.code = json.optInt("code", -1);
            // An absent key or JSON null gives a null app id; a non-null value is turned into its
            // string form.
            d.appId = json.isNull("jappkey") ? null : json.optString("jappkey");
            return d;
        }
    }
}
