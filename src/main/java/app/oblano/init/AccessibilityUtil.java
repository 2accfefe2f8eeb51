/*
 * Lists the accessibility services enabled on the device: it reads the secure
 * ACCESSIBILITY_ENABLED flag and, only when that flag is 1, splits the enabled-services setting on
 * colons into a list of strings.
 */
package app.oblano.init;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;

final class AccessibilityUtil {
    static Boolean enabled;

    /** Returns the enabled accessibility services; empty when accessibility is off or on error. */
    static ArrayList getEnabledServices(Context context) {
        ArrayList<String> result = new ArrayList<>();
        try {
            // getInt without a default throws SettingNotFoundException when the setting is absent.
            // The catch below turns that, or any later failure, into the list collected so far,
            // which is usually empty.
            int accessibilityEnabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
            if (accessibilityEnabled == 1) {
                String settingValue = AccessibilitySettings.getEnabledServicesString(context.getApplicationContext().getContentResolver());
                if (settingValue != null) {
                    // Example: the value "a/.S1:b/.S2" is split into two entries, "a/.S1" and
                    // "b/.S2".
                    colonSplitter.setString(settingValue);
                    while (colonSplitter.hasNext()) {
                        String s = colonSplitter.next();
                        result.add(s);
                    }
                }
            }
        } catch (Exception ignored) {}
        return result;
    }
}
