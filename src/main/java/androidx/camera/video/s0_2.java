package androidx.camera.video;

import android.view.Surface;

import androidx.camera.video.internal.encoder.Encoder;

/**
 * An i of 0 passes the surface to the session, and any other value passes the encoder to the
 * recorder. The field types must match the chosen branch.
 */
public final class s0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public s0_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        int i = this.a;
        Object obj = this.c;
        Object obj2 = this.b;
        switch (i) {
            case 0:
                VideoEncoderSession.c((VideoEncoderSession) obj2, (Surface) obj);
                return;
            default:
                Recorder.e((Recorder) obj2, (Encoder) obj);
                return;
        }
    }
}
