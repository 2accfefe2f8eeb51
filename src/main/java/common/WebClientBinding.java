/*
 * Inflates activity_web_client and binds its four views by id. The constructor is private, so
 * inflate is the only way to build one, and getRoot returns the ConstraintLayout root.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * The web page: a title bar with back, a progress bar and the web content.
 */
public final class WebClientBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final FrameLayout webContent;

    private WebClientBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull TextView title, @NonNull ProgressBar progress, @NonNull FrameLayout webContent) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
        this.progress = progress;
        this.webContent = webContent;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebClientBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller attaches it, for example with
        // setContentView; the cast requires the layout's root to be a ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_web_client, null, false);
        // A missing id gives null, and @NonNull is not checked at run time, so such a field fails
        // only when first used.
        return new WebClientBinding((ConstraintLayout) root, root.findViewById(R.id.backButton),
                root.findViewById(R.id.title), root.findViewById(R.id.progress),
                root.findViewById(R.id.webContent));
    }
}
