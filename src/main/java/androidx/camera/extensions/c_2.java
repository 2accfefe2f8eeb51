package androidx.camera.extensions;

import android.os.Bundle;
import android.view.View;

import androidx.camera.view.CameraController;
import androidx.camera.view.RotationProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * One stored object serves three callback interfaces, and each method casts it to its own type.
 * Only the interface that matches the stored object may be invoked; any other throws
 * ClassCastException.
 */
public final class c_2 implements CallbackToFutureAdapter.Resolver, RotationProvider.Listener,
        InputConnectionCompat.OnCommitContentListener {
    public final Object a;

    public c_2(Object obj) {
        this.a = obj;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ExtensionsManager.b((ExtensionsManager) this.a, completer);
    }

    @Override  // androidx.core.view.inputmethod.InputConnectionCompat$OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        return InputConnectionCompat.a((View) this.a, inputContentInfoCompat, flags, opts);
    }

    @Override  // androidx.camera.view.RotationProvider$Listener
    public final void onRotationChanged(int rotation) {
        CameraController.a((CameraController) this.a, rotation);
    }
}
