/*
 * Static helper that gives an audio-record builder the context to record under.
 */
package androidx.camera.video.internal.compat;

import android.content.Context;
import android.media.AudioRecord;

public final class g_2 {
    public static void a(AudioRecord.Builder builder, Context context) {
        builder.setContext(context);
    }
}
