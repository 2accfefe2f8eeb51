/*
 * Static helpers that each take an Android frame-metrics or GNSS object and make one platform call
 * on it.
 */
package androidx.camera.video.internal.compat;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;

public final class c_2 {
    public static void b(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }
}
