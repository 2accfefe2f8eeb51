package app.oaid;

import android.content.Context;
import android.os.Build;

/** Whether the MSA (MIIT) OAID can be asked for on this device. */
public final class OaidSupport {
    private static OaidSupport instance;
    /** The MSA OAID exists from Android 10 on; set when the first instance is made. */
    public static boolean supported;

    public static synchronized OaidSupport getInstance(Context context) {
        if (instance == null) {
            instance = new OaidSupport();
            supported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        }
        return instance;
    }
}
