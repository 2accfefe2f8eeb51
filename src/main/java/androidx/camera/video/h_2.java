package androidx.camera.video;

import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;

import java.io.Serializable;

import app.oblano.init.HttpRequest;

/**
 * kind picks the branch and fixes the types that target and data must have. A mismatched pair
 * fails with ClassCastException when run.
 */
public final class h_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Serializable c;

    public h_2(Object obj, Serializable serializable, int i) {
        this.a = i;
        this.b = obj;
        this.c = serializable;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Serializable data = this.c;
        Object target = this.b;
        switch (kind) {
            case 0:
                Recorder.i((Recorder) target, (VideoOutput.SourceState) data);
                break;
            case 1:
                ViewTransition.a((ViewTransition) target, (View[]) data);
                break;
            // Every kind other than 0 or 1 lands here. A null exception throws at getMessage
            // before the callback is reached.
            default:
                HttpRequest httpRequest = (HttpRequest) target;
                Exception e = (Exception) data;
                e.getMessage();
                httpRequest.callback.onResult(0);
                break;
        }
    }
}
