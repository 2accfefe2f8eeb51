/*
 * Resizes the activity's content view when the visible window area changes: it shrinks the view
 * above the soft keyboard and restores full height otherwise. The visible frame height is compared
 * against the screen height plus the status bar height taken from system resources.
 */
package phonelogin.support;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import util.DisplayUtils;

public final class WindowResizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityLayoutHelper layout;

    public final Activity activity;


    public WindowResizeListener(ActivityLayoutHelper layout, Activity activity) {
        this.layout = layout;
        this.activity = activity;
    }


    @Override
    public final void onGlobalLayout() {
        ActivityLayoutHelper helper = this.layout;
        Rect rect = new Rect();
        helper.contentView.getWindowVisibleDisplayFrame(rect);
        int currentHeight = rect.bottom - rect.top;
        if (currentHeight != this.layout.lastHeight) {
            // Screen 2000 and status bar 80 give originalHeight 2080. A visible frame of 1000
            // gives result 2080 - 1000 - 80 = 1000, which is above the threshold of 520, so the
            // content height becomes 1080. A frame of 2000 gives result 0 and height 2080.
            int originalHeight = DisplayUtils.getScreenHeight(this.activity);
            int resourceId = this.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int result = resourceId > 0 ? this.activity.getResources().getDimensionPixelSize(resourceId) : 0;
            originalHeight += result;
            int statusBarId = this.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            result = originalHeight - currentHeight - (statusBarId > 0 ? this.activity.getResources().getDimensionPixelSize(statusBarId) : 0);
            int threshold = originalHeight / 4;
            FrameLayout.LayoutParams params = helper.contentParams;
            // A shrink of more than a quarter of the screen is treated as the soft keyboard being shown
            if (result > threshold) {
                params.height = originalHeight - result;
            } else {
                params.height = originalHeight;
            }

            helper.contentView.requestLayout();
            // Storing the frame height lets later passes with the same frame skip all of this
            // work.
            this.layout.lastHeight = currentHeight;
        }

    }
}
