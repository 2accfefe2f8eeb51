/*
 * Holds the about page's views so callers reach them by field instead of looking each one up.
 * inflate builds R.layout.about with no parent, finds six child views by id under the new root and
 * passes them with the root to the constructor, and getRoot hands that root back to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.product.base.ui.AppToolBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * The about page: toolbar, back, version, feedback, the policy links and the filing link.
 */
public final class AboutBinding implements ViewBinding {
    /**
     * Kept private, so callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppToolBar toolbar;
    @NonNull
    public final TextView backItem;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView feedbackItem;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView beianText;

    public AboutBinding(@NonNull LinearLayout rootView, @NonNull AppToolBar toolbar, @NonNull TextView backItem, @NonNull TextView versionText, @NonNull TextView feedbackItem, @NonNull TextView privacyText, @NonNull TextView beianText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backItem = backItem;
        this.versionText = versionText;
        this.feedbackItem = feedbackItem;
        this.privacyText = privacyText;
        this.beianText = beianText;
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the new tree is attached nowhere, and the
        // root element's layout parameters from XML are not applied until a caller adds it to a
        // container.
        View root = inflater.inflate(R.layout.about, null, false);
        return new AboutBinding((LinearLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.back_item),
                root.findViewById(R.id.version_text),
                root.findViewById(R.id.feedback_item),
                root.findViewById(R.id.privacy_text),
                root.findViewById(R.id.beian_text));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
