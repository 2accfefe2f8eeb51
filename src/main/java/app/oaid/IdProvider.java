package app.oaid;

import android.content.Context;

import androidx.camera.camera2.internal.j0_2;

/** One vendor's OAID lookup; it may block, so it runs off the main thread. */
public interface IdProvider {
    void fetchId(Context context, j0_2 callback);
}
