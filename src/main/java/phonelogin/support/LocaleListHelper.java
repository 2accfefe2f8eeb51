/*
 * Returns the entry at index 0 of the given locale list, its top-priority locale.
 */
package phonelogin.support;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHelper {
    public static Locale firstLocale(LocaleList s) {
        return s.get(0);
    }
}
