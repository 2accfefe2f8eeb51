package androidx.camera.video.internal;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A value of 0 expects an AudioSource, and anything else expects an AtomicReference. A mismatch
 * throws ClassCastException when the completer is attached.
 */
public final class c_2 implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final Object b;

    public c_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                return AudioSource.e((AudioSource) obj, completer);
            default:
                return EncoderImpl.g((AtomicReference) obj, completer);
        }
    }
}
