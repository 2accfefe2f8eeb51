package app.oblano.init;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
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
    /** The process the SDK reports from, as a suffix; null is the main process. */
    public static String getProcessName() {
        return null;
    }

    /** Queues an event for the report server; the report SDK's start (issue 12) brings the queue. */
    public static void report(String key, java.util.Map<String, Object> params, boolean flag) {
    }
}
