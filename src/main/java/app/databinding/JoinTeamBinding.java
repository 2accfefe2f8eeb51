/*
 * Holds the join-team layout's root, code input and join button: inflate builds R.layout.join_team
 * with no parent, finds the two children by id and stores them, and getRoot returns the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * The join-a-team dialog: the team code and the join button.
 */
public final class JoinTeamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * An EditText, so callers read the typed team code through getText.
     */
    @NonNull
    public final EditText teamCodeInput;
    @NonNull
    public final TextView joinButton;

    public JoinTeamBinding(@NonNull LinearLayout rootView, @NonNull EditText teamCodeInput, @NonNull TextView joinButton) {
        this.rootView = rootView;
        this.teamCodeInput = teamCodeInput;
        this.joinButton = joinButton;
    }

    @NonNull
    public static JoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.join_team, null, false);
        // Requires a LinearLayout at the layout's top, or the cast throws.
        return new JoinTeamBinding((LinearLayout) root,
                root.findViewById(R.id.team_code_input),
                root.findViewById(R.id.join_button));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
