package androidx.camera.video;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.Timebase;

public final class t0_2 {
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static Observable a(VideoOutput videoOutput) {
        // The media spec is never available, because the observable always holds null. Callers
        // must handle a null spec.
        return ConstantObservable.withValue(null);
    }

    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static Observable b(VideoOutput videoOutput) {
        return StreamInfo.ALWAYS_ACTIVE_OBSERVABLE;
    }

    /**
     * By default, source-state changes have no effect.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void c(VideoOutput videoOutput, @NonNull VideoOutput.SourceState sourceState) {
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void d(VideoOutput videoOutput, @NonNull SurfaceRequest surfaceRequest, @NonNull Timebase timebase) {
        // The timebase is dropped, so outputs that implement only the single-argument overload
        // still receive the request.
        videoOutput.onSurfaceRequested(surfaceRequest);
    }
}
