package app.oblano.init;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.report.ReportLog;

/**
 * Process-wide state of the report SDK: the host application, its config and the threads the
 * requests and their callbacks run on.
 */
public final class ReportGlobals {
    public static Application application;
    public static AppConfig config;
    /** True once the SDK is set up; only then are queued events flushed. */
    public static boolean initialized;
    /** Allows the behaviour upload. */
    public static boolean enabled;
    /** The device OAID, hashed into o_code and sent as "oaid". */
    public static String oaid;
    public static Executor executor = Executors.newCachedThreadPool();
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static ActivityTracker activityTracker;

    /** Channel read from the installed APK's tail, cached; "" when the APK carries none. */
    static String jChannel;

    private static IdProvider defaultIdProvider;

    public static boolean isDebug() {
        return config != null && config.debugMode;
    }

    /** The host's provider from the config, else the SDK's own. */
    public static IdProvider getIdProvider() {
        if (config != null && config.idProvider != null) {
            return config.idProvider;
        }
        if (defaultIdProvider == null) {
            defaultIdProvider = new DeviceIdProvider();
        }
        return defaultIdProvider;
    }

    /**
     * The APK ends with the channel bytes, their length as a little-endian short and the magic
     * bytes of ReportLog.
     */
    public static String getJChannel() {
        if (jChannel == null) {
            jChannel = "";
            try (RandomAccessFile apk = new RandomAccessFile(application.getApplicationInfo().sourceDir, "r")) {
                byte[] magic = new byte[ReportLog.magicBytes.length];
                long magicStart = apk.length() - magic.length;
                apk.seek(magicStart);
                apk.readFully(magic);
                if (ReportLog.INSTANCE.matchesMagic(magic)) {
                    apk.seek(magicStart - 2);
                    byte[] channel = new byte[ReportLog.INSTANCE.readShortLittleEndian(apk)];
                    apk.seek(magicStart - 2 - channel.length);
                    apk.readFully(channel);
                    jChannel = new String(channel, StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                ReportLog.logDebug("getJChannel failed: " + e);
            }
        }
        return jChannel;
    }

    /**
     * Tracks the activities from the process start on; until init only the first start is noted
     * (ActivityTracker.initPending).
     */
    public static void register(Application app) {
        application = app;
        if (activityTracker == null) {
            activityTracker = new ActivityTracker();
            app.registerActivityLifecycleCallbacks(activityTracker);
        }
    }

    /**
     * Sets the SDK up once, with the host's config: a start noted before is reported now, and the
     * einit and ibu configs are loaded.
     */
    public static void init(Application app, AppConfig appConfig) {
        if (initialized) {
            return;
        }
        register(app);
        config = appConfig;
        initialized = true;
        enabled = true;
        if (Boolean.TRUE.equals(activityTracker.initPending)) {
            activityTracker.initPending = null;
            report("xh_start", null, false);
            activityTracker.checkLauncherActivity();
        }
        InitConfigLoader.instance.scheduleRetry(0);
        IbuConfigLoader.instance.scheduleRetry(0);
    }

    /** The report server: the config's reportUrl, else the app.report.url setting. */
    public static String getBaseUrl() {
        String url = config != null ? config.reportUrl : null;
        return TextUtils.isEmpty(url) ? System.getProperty("app.report.url", "https://tracking.example") : url;
    }

    /** The host's own channel name, which wins over the manifest's. */
    public static String getCustomChannel() {
        return config != null ? config.channelName : null;
    }

    /** The process the SDK reports from, as a suffix; null is the main process. */
    public static String getProcessName() {
        return null;
    }

    public static void onLauncherActivity(Activity activity) {
        ReportLog.logDebug("launcher activity " + activity.getClass().getName());
    }

    /**
     * Queues an event for the report server and notes when it happened; the event that the saved
     * einit config waits for (jkey) starts AppLog. All callers pass false as the last argument.
     */
    public static void report(String key, Map<String, Object> params, boolean flag) {
        long now = System.currentTimeMillis();
        ReportQueue.enqueue(key, now, params);
        AdCounterPrefs.setEventTime(key, now);
        AdCounterPrefs.markEventHappened(key);
        AdParams saved = AdCounterPrefs.getInitConfig();
        if (saved != null && TextUtils.equals(key, saved.jKey)) {
            InitConfigLoader.applyConfig(saved);
        }
    }
}
