/*
 * Holds the team intro layout's four child views and its root: inflate builds activity_team_intro
 * with no parent, looks each child up by id and passes them to the constructor, and getRoot
 * returns the root for the caller to attach.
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
 * The team intro: status-bar spacer, close, title and the experience-now action.
 */
public final class ActivityTeamIntroBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as a plain View, so callers can size or hide it without relying on its widget class.
     */
    @NonNull
    public final View statusSpacer;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView actionText;

    public ActivityTeamIntroBinding(@NonNull LinearLayout rootView, @NonNull View statusSpacer, @NonNull TextView closeButton, @NonNull TextView titleText, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.statusSpacer = statusSpacer;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    @NonNull
    public static ActivityTeamIntroBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_team_intro, null, false);
        // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityTeamIntroBinding((LinearLayout) root,
                root.findViewById(R.id.status_spacer),
                root.findViewById(R.id.close_button),
                root.findViewById(R.id.title_text),
                root.findViewById(R.id.action_text));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
