/*
 * Helpers that report facts about the running process and device. The process name comes from
 * ActivityManager, from /proc/self/cmdline, or, in isMainProcess, from Application.getProcessName
 * on Android 9+ and from reflection on ActivityThread below that. isMainProcess caches the name in
 * a static field so later calls skip the lookup. System properties are read by reflection, and
 * root is detected by checking whether an su binary exists at known paths.
 */
package app.oblano.init;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;

public final class ProcessUtils {

    public static String readStream(BufferedInputStream is) {
        byte[] buf = new byte[512];
        int len;
        StringBuilder out = new StringBuilder();
        try {
            while ((len = is.read(buf)) > 0) {
                out.append(new String(buf, 0, len));
                if (len < 512) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out.toString();
    }

    /**
     * Any failure while loading or calling SystemProperties by reflection gives null instead of an
     * exception.
     */
    public static String getSystemProperty(String key) {
        try {
            Class<?> mSysPropCls = Class.forName("android.os.SystemProperties");
            Method mSysPropMet = mSysPropCls.getMethod("get", String.class);
            Object obj = mSysPropMet.invoke(null, key);
            return obj != null ? (String) obj : null;
        } catch (Exception e) {
        }
        return null;
    }

    public static boolean isRooted() {
        String[] paths = {"/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"};
        // Returns true on the first path that exists; only file existence is checked, not whether
        // the file can run.
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The name of this process as the ActivityManager lists it, or null when it is not listed.
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns null when the service or its process list is missing, or when no entry matches
        // this pid.
        if (am == null || am.getRunningAppProcesses() == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * The name of this process from /proc/self/cmdline, up to its first NUL.
     */
    public static String getCurrentProcessName() {
        try (BufferedInputStream is = new BufferedInputStream(new FileInputStream("/proc/self/cmdline"))) {
            String cmdline = readStream(is);
            // cmdline separates arguments with NUL, so cutting at the first NUL keeps only the
            // process name, for example "a.b:push\0" becomes "a.b:push".
            int end = cmdline.indexOf('\0');
            return end >= 0 ? cmdline.substring(0, end) : cmdline;
        } catch (Exception e) {
            return null;
        }
    }

    // 缓存当前进程名，避免重复读取
    public static String cachedProcessName;

    public static Boolean cachedRooted;

    /**
     * 判断当前进程是否为目标进程（兼容新旧 Android 版本）
     * @param application Application 实例
     * @param targetSuffix 目标进程后缀，需与 android:process 配置一致，传 null 表示判断主进程
     * @return true 表示当前进程是目标进程，或进程名为空、不属于本应用；false 为本应用的其他进程
     */
    public static boolean isMainProcess(Application application, String targetSuffix) {
        // 1. 获取当前进程名（兼容新旧版本）
        if (TextUtils.isEmpty(cachedProcessName)) {
            // Only a non-empty name is cached, so an empty or null result is looked up again on
            // the next call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Android 9.0+ 直接调用 Application 的方法
                cachedProcessName = Application.getProcessName();
            } else {
                // Android 9.0 以下通过反射获取
                try {
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                    Method currentProcessNameMethod = activityThreadClass.getDeclaredMethod("currentProcessName");
                    cachedProcessName = (String) currentProcessNameMethod.invoke(null);
                } catch (Exception e) {
                    // 容错：获取失败时使用包名（默认视为主进程）
                    cachedProcessName = application.getPackageName();
                }
            }
        }
        // If reflection fails, the package name is used, so a null suffix then counts as the main
        // process.
        String currentProcessName = cachedProcessName;
        // 2. 获取应用包名
        String packageName = application.getPackageName();
        // 3. 处理不同进程类型
        if (!TextUtils.isEmpty(currentProcessName) ) {
            // 进程名不以包名开头时直接返回 true
            if (!currentProcessName.startsWith(packageName)) {
                // A name outside the package prefix, or an empty name further down, returns true,
                // as the javadoc describes.
                return true;
            }
            // 目标进程判断：如果传 null 表示判断主进程（进程名 = 包名）
            if (targetSuffix == null) {
                return packageName.equals(currentProcessName);
            }
            // 否则判断是否为指定后缀的进程
            String targetProcessName = packageName + ":" + targetSuffix;
            // With package "a.b" and suffix "push", the name "a.b:push" returns true and "a.b"
            // returns false; with a null suffix, only "a.b" itself returns true.
            return targetProcessName.equals(currentProcessName);
        }
        return true;
    }

}
