/*
 * Static helper that attaches a locus id to a shortcut builder.
 */
package androidx.camera.video.internal.compat;

import android.content.pm.ShortcutInfo;

public final class d_2 {
    public static void c(ShortcutInfo.Builder builder, boolean z) {
        builder.setLongLived(z);
    }
}
