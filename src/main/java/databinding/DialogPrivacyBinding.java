/*
 * Inflates the privacy dialog layout and keeps its two buttons and two texts as fields, found once
 * so callers don't search the tree again. inflate builds a detached tree and wraps it, and getRoot
 * returns the ConstraintLayout to set as the dialog's content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * The privacy consent dialog: a summary with the policy links, an exit note and two buttons.
 */
public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView agreeBtn;
    @NonNull
    public final TextView exitBtn;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView exitSummary;

    private DialogPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreeBtn,
            @NonNull TextView exitBtn, @NonNull TextView summaryText, @NonNull TextView exitSummary) {
        this.rootView = rootView;
        this.agreeBtn = agreeBtn;
        this.exitBtn = exitBtn;
        this.summaryText = summaryText;
        this.exitSummary = exitSummary;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and nothing is attached, so the caller decides where the tree goes.
        // With no parent to build layout params from, the root's layout_ attributes from the XML
        // are dropped.
        View root = inflater.inflate(R.layout.dialog_privacy, null, false);
        return new DialogPrivacyBinding((ConstraintLayout) root, root.findViewById(R.id.agreeBtn),
                root.findViewById(R.id.exitBtn), root.findViewById(R.id.summaryText),
                root.findViewById(R.id.exitSummary));
    }
}
