package app.oaid;

import android.content.Context;

import androidx.camera.camera2.internal.j0_2;

import deviceid.DeviceIdHelper;

public final class MiitIdProvider implements IdProvider {

    @Override
    public final void fetchId(Context context, j0_2 callback) {
        // The returned instance is unused; the call is made before the static supported flag is
        // read.
        OaidSupport.getInstance(context);
        boolean isSupport = OaidSupport.supported;
        if (!isSupport) {
            callback.a(false, null);
            return;
        }
        try {
            String oaid = DeviceIdHelper.getOaid(context);
            callback.a(true, oaid);
        } catch (SecurityException e) {
            e.printStackTrace();
            callback.a(true, null);
        }
    }
}
