/*
 * Per-bar animation state: the progress bar, an animating flag that ProgressHideListener clears,
 * and two animator lists that start empty.
 */
package phonelogin.support;

import android.widget.ProgressBar;

import java.util.ArrayList;

public final class ProgressHolder {
    public boolean animating;
    public ArrayList startAnimators;
    public ArrayList endAnimators;

    public final ProgressBar progressBar;


    public ProgressHolder(ProgressBar progressBar) {
        this.progressBar = progressBar;
        this.animating = false;
        this.startAnimators = new ArrayList();
        this.endAnimators = new ArrayList();
    }
}
