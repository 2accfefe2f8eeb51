/*
 * Reports the keyboard height from DisplayUtils to the height listener, but only when it differs
 * from the last reported value.
 */
package phonelogin.support;

import android.view.ViewTreeObserver;
import android.view.Window;

import util.DisplayUtils;

public final class WindowHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Window window;

    /**
     * One-element array whose slot 0 holds the last reported height; because it is passed in by
     * reference, the caller can seed and read it.
     */
    public final int[] lastHeights;

    public final KeyboardHeightListener heightListener;


    public WindowHeightListener(Window window, int[] lastHeights, KeyboardHeightListener heightListener) {
        this.window = window;
        this.lastHeights = lastHeights;
        this.heightListener = heightListener;
    }


    @Override
    public final void onGlobalLayout() {
        int height = DisplayUtils.getKeyboardHeight(this.window);
        // Equal heights are skipped, so repeated layouts without a keyboard change report nothing.
        if (this.lastHeights[0] != height) {
            this.heightListener.onKeyboardHeightChanged(height);
            this.lastHeights[0] = height;
        }

    }
}
