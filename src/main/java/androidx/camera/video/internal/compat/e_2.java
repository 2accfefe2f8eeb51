/*
 * Static helper that sets the long-lived flag on a shortcut builder.
 */
package androidx.camera.video.internal.compat;

import android.app.Person;
import android.content.pm.ShortcutInfo;

/**
 * Static helper that hands an array of people to a shortcut builder.
 */
public final class e_2 {
    public static void c(ShortcutInfo.Builder builder, Person[] personArr) {
        builder.setPersons(personArr);
    }
}
