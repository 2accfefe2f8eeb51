package androidx.camera.video.internal.compat;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.view.FrameMetrics;

public final class a_2 {
    public static long b(FrameMetrics frameMetrics) {
        // Passes metric id 6 through unchanged and returns the raw long.
        return frameMetrics.getMetric(6);
    }

    public static void e(GnssClock gnssClock) {
        gnssClock.getBiasNanos();
    }

    public static void f(GnssMeasurement gnssMeasurement) {
        gnssMeasurement.getSnrInDb();
    }
}
