/*
 * Holds the changing state of a two-finger crop gesture: the two tracked pointers, start and
 * target angle and scale, a scale limit, an active flag and a listener.
 */
package app.crop;

import android.view.MotionEvent;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class GestureState {
    /**
     * Both start as MotionEvent.INVALID_POINTER_ID, meaning no finger is tracked yet.
     */
    public int pointerId1 = MotionEvent.INVALID_POINTER_ID, pointerId2 = MotionEvent.INVALID_POINTER_ID;
    public float startAngle;
    public float targetAngle;
    public float startScale;
    public float targetScale;
    public float maxScale;
    public boolean active;
    public final GestureListener listener;

    public interface GestureListener {}

    public GestureState(CropGestureListener listener) {
        this.listener = listener;
    }

    public static class NoOpGestureListener implements GestureListener {}
}
