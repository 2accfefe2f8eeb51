package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.Timebase;

/**
 * Uses the t0_2 defaults: a null media spec, always-active stream info, and source-state changes
 * that do nothing.
 */
public final class k0_2 implements VideoOutput {
    @Override  // androidx.camera.video.VideoOutput
    public final Observable getMediaSpec() {
        return t0_2.a(this);
    }

    @Override  // androidx.camera.video.VideoOutput
    public final Observable getStreamInfo() {
        return t0_2.b(this);
    }

    @Override  // androidx.camera.video.VideoOutput
    public final void onSourceStateChanged(VideoOutput.SourceState sourceState) {
        t0_2.c(this, sourceState);
    }

    /**
     * Declines every surface request. The timebase overload routes here through t0_2.d, so it
     * declines too.
     */
    @Override  // androidx.camera.video.VideoOutput
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        surfaceRequest.willNotProvideSurface();
    }

    @Override  // androidx.camera.video.VideoOutput
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest, Timebase timebase) {
        t0_2.d(this, surfaceRequest, timebase);
    }
}
