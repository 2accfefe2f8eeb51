/*
 * Registers a WindowResizeListener on the activity's first content child. It keeps that view, its
 * FrameLayout params and the last visible height, which the listener reads and updates on each
 * layout pass.
 */
package phonelogin.support;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public final class ActivityLayoutHelper {
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always resizes.
     */
    public int lastHeight;
    public final View contentView;
    public final FrameLayout.LayoutParams contentParams;

    public ActivityLayoutHelper(Activity activity) {
        super();

        FrameLayout rootContent = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentView = rootContent.getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new WindowResizeListener(this, activity));
        this.contentParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }
}
