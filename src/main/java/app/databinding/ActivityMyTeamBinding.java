/*
 * Holds the my-team layout's views: inflate builds activity_my_team with no parent, finds six
 * child views by id under its root and stores them with the root, which getRoot returns for the
 * caller to show.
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
 * My team: the team, invite, team settings and team VIP.
 */
public final class ActivityMyTeamBinding implements ViewBinding {
    /**
     * Kept private; callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView teamNameText;
    @NonNull
    public final TextView teamCodeText;
    @NonNull
    public final TextView inviteButton;
    @NonNull
    public final TextView settingButton;
    @NonNull
    public final TextView teamVipButton;

    public ActivityMyTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView teamNameText, @NonNull TextView teamCodeText, @NonNull TextView inviteButton, @NonNull TextView settingButton, @NonNull TextView teamVipButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.teamNameText = teamNameText;
        this.teamCodeText = teamCodeText;
        this.inviteButton = inviteButton;
        this.settingButton = settingButton;
        this.teamVipButton = teamVipButton;
    }

    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_my_team, null, false);
        // The root must be a LinearLayout or this cast throws ClassCastException. The ids are
        // looked up in the constructor's parameter order, and since all six children are
        // TextViews, a swapped id would compile yet bind the wrong view.
        return new ActivityMyTeamBinding((LinearLayout) root,
                root.findViewById(R.id.back_button),
                root.findViewById(R.id.team_name_text),
                root.findViewById(R.id.team_code_text),
                root.findViewById(R.id.invite_button),
                root.findViewById(R.id.setting_button),
                root.findViewById(R.id.team_vip_button));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
