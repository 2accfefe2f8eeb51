/*
 * Static helper that sets a view's accepted content types with a null listener.
 */
package androidx.camera.video.internal.compat;

import android.view.View;

public final class f_2 {
    public static void a(View view, String[] strArr) {
        view.setOnReceiveContentListener(strArr, null);
    }
}
