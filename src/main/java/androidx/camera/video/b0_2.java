package androidx.camera.video;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

public final class b0_2 implements Interpolator {
    /**
     * Returns a new builder already holding str; a null str is appended as the text "null".
     */
    public static StringBuilder a(String str) {
        return new StringBuilder().append(str);
    }

    @Override  // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float x) {
        return Transition.d(x);
    }
}
