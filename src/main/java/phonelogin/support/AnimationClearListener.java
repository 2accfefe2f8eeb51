/*
 * When an animation ends, clears any view animation still on the holder's progress bar. It leaves
 * the bar's progress value and visibility unchanged.
 */
package phonelogin.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationClearListener extends AnimatorListenerAdapter {
    public final ProgressHolder progressHolder;


    public AnimationClearListener(ProgressHolder progressHolder) {
        super();
        this.progressHolder = progressHolder;
    }


    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.progressHolder.progressBar.clearAnimation();
    }
}
