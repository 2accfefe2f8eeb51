package app.oaid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import phonelogin.support.AndroidIdHook;

/** App and device values sent with the reports. */
public final class AppInfo {
    /** The OAID once a vendor lookup in this package has delivered it; null before. */
    public static String oaid;

    public static String getOaid(Context context) {
        return oaid;
    }

    public static String getAndroidId(Context context) {
        // Through the app's hook, which reads the id only after consent ("" before).
        return AndroidIdHook.getAndroidId(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** 0 when the package cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** "" when the package cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** MD5 of the value as lower-case hex; "" for an empty value. */
    public static String hash(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(OaidHelper.hexDigits[(b >> 4) & 0x0F]).append(OaidHelper.hexDigits[b & 0x0F]);
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
