/*
 * Fetches an OAID through DeviceIdHelper after checking OaidSupport. Unsupported devices get false
 * with null, and a SecurityException from the lookup gives true with null.
 */
package app.oaid;

import android.content.Context;

import deviceid.DeviceIdHelper;

public final class MiitIdProvider implements IdProvider {

    @Override
    public final void fetchId(Context context, OaidCallback callback) {
        // Called for its effect only; supported is read from the static field afterwards.
        OaidSupport.getInstance(context);
        boolean isSupport = OaidSupport.supported;
        if (!isSupport) {
            callback.onResult(false, null);
            return;
        }
        try {
            String oaid = DeviceIdHelper.getOaid(context);
            callback.onResult(true, oaid);
        } catch (SecurityException e) {
            e.printStackTrace();
            callback.onResult(true, null);
        }
    }
}
