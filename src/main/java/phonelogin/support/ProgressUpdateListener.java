/*
 * Maps an animator's fraction onto the bar's progress, from startProgress up to 100.
 */
package phonelogin.support;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressHolder progressHolder;

    public final int startProgress;


    public ProgressUpdateListener(ProgressHolder progressHolder, int startProgress) {
        this.progressHolder = progressHolder;
        this.startProgress = startProgress;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        float fraction = it.getAnimatedFraction();
        // With startProgress 40 and fraction 0.5, this sets 40 + 60 × 0.5 = 70; the int cast
        // truncates, so fraction 0.33 gives 59.
        this.progressHolder.progressBar.setProgress((int) ((100 - this.startProgress) * fraction + this.startProgress));
    }
}
