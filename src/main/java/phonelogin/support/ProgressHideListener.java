/*
 * When an animation ends, resets the holder's progress bar: it clears the view animation, sets
 * progress to 0, hides the bar with GONE and marks the holder as not animating. A later run
 * therefore starts from an empty, hidden bar.
 */
package phonelogin.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ProgressBar;

public final class ProgressHideListener extends AnimatorListenerAdapter {
    public final ProgressHolder progressHolder;


    public ProgressHideListener(ProgressHolder progressHolder) {
        super();
        this.progressHolder = progressHolder;
    }


    @Override
    public final void onAnimationEnd(Animator animation) {
        this.progressHolder.progressBar.clearAnimation();
        this.progressHolder.progressBar.setProgress(0);
        this.progressHolder.progressBar.setVisibility(ProgressBar.GONE);
        this.progressHolder.animating = false;
    }
}
