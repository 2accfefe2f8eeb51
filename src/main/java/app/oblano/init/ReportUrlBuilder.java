/*
 * Builds a report URL by appending device, app, identifier, install, environment and ad parameters
 * as a query string to a base URL. Values that are costly or stable are computed once and cached
 * in static fields here or in DeviceInfo, ProcessUtils and AccessibilityUtil, so later calls reuse
 * them. The parameters are gathered in a HashMap and then joined, with string values
 * percent-encoded.
 */
package app.oblano.init;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.oaid.AppInfo;
import app.report.ReportLog;

/**
 * 上报URL构建器
 * 负责构建上报请求的完整URL，包含所有必要的参数
 */
public final class ReportUrlBuilder {
    public static String androidIdCode;
    /**
     * Hash of ReportGlobals.oaid, cached on first use. It is not keyed by the source, so a
     * later different source still gets the first hash.
     */
    public static String oaidCode;

    public static String appendParams(Context context, String baseUrl) {
        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        
        // 添加URL参数分隔符
        if (baseUrl.contains("?")) {
            // A base that already carries a query gets "&"; otherwise, for example a base ending
            // in "/adtrack", it gets "?".
            urlBuilder.append("&");  
        } else {
            urlBuilder.append("?");  
        }

        // HashMap keeps no fixed order, so the parameters may appear in any order in the URL.
        HashMap<String, Object> params = new HashMap<>();
        
        // ========== 1. 设备/渠道/包信息 ==========
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        params.put("w", displayMetrics.widthPixels);      // 屏幕宽度
        params.put("h", displayMetrics.heightPixels);     // 屏幕高度
        params.put("model", Build.MODEL);                 // 设备型号
        params.put("manu", Build.MANUFACTURER);           // 制造商
        params.put("brand", Build.BRAND);                 // 品牌
        params.put("sysv", Build.VERSION.SDK_INT);        // 系统API版本
        params.put("local", Locale.getDefault().getCountry());  // 地区
        // Read through the id provider before the reset below.
        params.put("opcode", ReportGlobals.getIdProvider().getOaid());
        params.put("net", DeviceInfo.getNetworkType(context));  // 网络类型
        params.put("sdkna", "4.0.7");                     // SDK版本号
        params.put("appv", AppInfo.getVersionCode(context));  // 应用版本号
        params.put("appvn", AppInfo.getVersionName(context)); // 应用版本名
        params.put("app", context.getPackageName());      // 包名
        
        // ========== 2. 设备唯一标识 ==========
        // anid/oaid 固定为空
        params.put("anid", "");
        params.put("oaid", "");
        
        // a_code: Android ID的哈希值（缓存）
        if (TextUtils.isEmpty(ReportUrlBuilder.androidIdCode)) {
            // Refilled only while the cached value is empty, so an empty hash is computed again on
            // each call.
            ReportUrlBuilder.androidIdCode = AppInfo.hash(ReportGlobals.getIdProvider().getAndroidId());
        }
        params.put("a_code", ReportUrlBuilder.androidIdCode);
        
        // o_code: OAID 的哈希值（缓存）
        String oaid = ReportGlobals.oaid;
        // Empty when there is no OAID; otherwise the cached hash is filled on the first
        // call and reused.
        params.put("o_code", TextUtils.isEmpty(oaid) ? "" : 
                (TextUtils.isEmpty(ReportUrlBuilder.oaidCode) ? 
                ReportUrlBuilder.oaidCode = AppInfo.hash(oaid) : ReportUrlBuilder.oaidCode));
        
        // Called after opcode and a_code were read in this call; the installer value below is read
        // after it.
        ReportGlobals.getIdProvider().reset();
        
        // mac地址（可选）
        String macAddress = "";
        if (!TextUtils.isEmpty(macAddress)) {
            params.put("mac", macAddress);
        }
        
        // ========== 3. 认证/来源标识 ==========
        AppConfig appConfig = ReportGlobals.config;
        // The token is empty when ReportGlobals.config is not set.
        params.put("tk", appConfig != null ? appConfig.token : "");  // 请求token
        params.put("plat", "android");                    // 平台标识
        params.put("channel", DeviceInfo.getChannel(context));  // 渠道标识

        // 首次安装时间（缓存，未取过时为 -1）
        long firstInstallTime = DeviceInfo.firstInstallTime;
        // A value of -1 or below means not read yet; a failed lookup stores 0, so it is not
        // retried.
        if (firstInstallTime <= -1L) {
            try {
                DeviceInfo.firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                ReportLog.logDebug("getFirstInstallTime firstInstallTime = " + DeviceInfo.firstInstallTime);
            } catch (PackageManager.NameNotFoundException e) {
                DeviceInfo.firstInstallTime = 0L;
            }
            firstInstallTime = DeviceInfo.firstInstallTime;
        }
        params.put("fis", firstInstallTime);  // 首次安装时间
        params.put("installer", ReportGlobals.getIdProvider().getInstallerPackage());  // 安装来源
        params.put("ts", System.currentTimeMillis());     // 当前时间戳（毫秒）
        
        // ========== 4. 鸿蒙系统信息 ==========
        if (DeviceInfo.isHarmony == null) {
            try {
                Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
                Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
                DeviceInfo.isHarmony = osBrand != null && "Harmony".equalsIgnoreCase(osBrand.toString());
            } catch (Throwable e) {
                DeviceInfo.isHarmony = Boolean.FALSE;
            }
        }
        // Unboxed safely, because the block above always leaves it non-null.
        if (DeviceInfo.isHarmony) {
            // Read once through reflection; a missing or failing property is cached as "" and
            // still sent.
            if (DeviceInfo.harmonyVersion == null) {
                String vendorVersion;
                try {
                    Class<?> propertiesClass = Class.forName("android.os.SystemProperties");
                    vendorVersion = (String) propertiesClass.getDeclaredMethod("get", String.class).invoke(propertiesClass, "hw_sc.build.platform.version");
                    if (TextUtils.isEmpty(vendorVersion)) {
                        vendorVersion = "";
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    vendorVersion = "";
                }
                DeviceInfo.harmonyVersion = vendorVersion;
            }
            params.put("harmony_os_vc", DeviceInfo.harmonyVersion);   // 鸿蒙系统版本号
        }
        
        // ========== 5. 广告参数 ==========
        AdParams adParams = AdCounterPrefs.getInitConfig();
        if (adParams != null) {
            // The same cid value goes out as both "cid" and "ad_cid"; empty fields are sent as "".
            params.put("cid", TextUtils.isEmpty(adParams.cid) ? "" : adParams.cid);
            params.put("ad_cpid", TextUtils.isEmpty(adParams.cpid) ? "" : adParams.cpid);
            params.put("ad_aid", TextUtils.isEmpty(adParams.aid) ? "" : adParams.aid);
            params.put("ad_cid", TextUtils.isEmpty(adParams.cid) ? "" : adParams.cid);
        }

        if (!TextUtils.isEmpty(null)) {
            params.put("accessToken", null);
        }

        // ========== 6. 运行环境检测 ==========
        // root: ro.secure 为 "0" 或检测到其它 root 痕迹（结果缓存）
        Boolean cachedRooted = ProcessUtils.cachedRooted;
        boolean rooted;
        if (cachedRooted != null) {
            rooted = cachedRooted;
        } else {
            String secure = ProcessUtils.getSystemProperty("ro.secure");
            // Cached after the first computation, so the root check runs once per process.
            ProcessUtils.cachedRooted = "0".equals(secure) || ProcessUtils.isRooted();
            rooted = ProcessUtils.cachedRooted;
        }
        params.put("root", rooted);
        // Both VPN checks run on every call; this method caches neither of them.
        params.put("vpn", NetworkUtil.isVpnTransport(ReportGlobals.application));
        params.put("vpn2", NetworkUtil.isVpnActive());
        // adb_enabled defaults to 0 when unset, which gives false.
        params.put("adb", Settings.Secure.getInt(ReportGlobals.application.getContentResolver(), "adb_enabled", 0) != 0);  // USB调试是否开启
        
        // ========== 7. 用户信息 ==========
        // 用户ID
        if (!TextUtils.isEmpty(null)) {
            params.put("userId", null);
        }
        // 辅助功能服务信息（结果缓存）
        Application application = ReportGlobals.application;
        if (AccessibilityUtil.enabled == null) {
            // True when at least one accessibility service is listed as enabled; cached after the
            // first call.
            AccessibilityUtil.enabled = !AccessibilityUtil.getEnabledServices(application).isEmpty();
        }
        params.put("a11y", AccessibilityUtil.enabled.booleanValue());  // 辅助功能服务是否启用
        
        String jChannel = ReportGlobals.getJChannel();
        // Left out when the channel is empty.
        if (!TextUtils.isEmpty(jChannel)) {
            params.put("jchannel", jChannel);
        }

        // 拼接所有参数到URL
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            urlBuilder.append(entry.getKey());
            urlBuilder.append("=");
            Object value = entry.getValue();
            // Only strings are encoded: a model "A B" becomes "A%20B". Numbers and booleans use
            // toString, and a null value is appended as the text "null".
            urlBuilder.append(value instanceof String ?
                    Uri.encode((String) value) : value);
            urlBuilder.append("&");
        }
        // Removes the "&" after the last pair; params is never empty here, so the "?" separator is
        // never removed.
        urlBuilder.deleteCharAt(urlBuilder.length() - 1);

        return urlBuilder.toString();
    }
}
