package app.oblano.init;

import android.content.ContentResolver;
import android.provider.Settings;

final class AccessibilitySettings {
    /** The enabled accessibility services as the setting holds them, ':' separated; may be null. */
    static String getEnabledServicesString(ContentResolver resolver) {
        return Settings.Secure.getString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
    }
}
