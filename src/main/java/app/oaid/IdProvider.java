package app.oaid;

import android.content.Context;

/** One vendor's OAID lookup; it may block, so it runs off the main thread. */
public interface IdProvider {
    void fetchId(Context context, OaidCallback callback);
}
