/*
 * Holds the guide layout's root and start button: inflate builds R.layout.guide with no parent,
 * finds the button by id and stores both, and getRoot returns the root for the caller to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * The guide page and its start button.
 */
public final class GuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView startButton;

    public GuideBinding(@NonNull LinearLayout rootView, @NonNull TextView startButton) {
        this.rootView = rootView;
        this.startButton = startButton;
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.guide, null, false);
        // The layout's top element must be a LinearLayout, or the cast throws ClassCastException.
        return new GuideBinding((LinearLayout) root,
                root.findViewById(R.id.start_button));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
