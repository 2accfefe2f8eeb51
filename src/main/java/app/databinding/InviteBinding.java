/*
 * Holds the invite page's root and its team code text: inflate builds activity_invite with no
 * parent and finds tv_team_code under that root.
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
 * The invite page: the team code to copy.
 */
public final class InviteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTeamCode;

    public InviteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTeamCode) {
        this.rootView = rootView;
        this.tvTeamCode = tvTeamCode;
    }

    @NonNull
    public static InviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Casts at once, so a layout whose top element is not a LinearLayout fails here with
        // ClassCastException before any lookup.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_invite, null, false);
        return new InviteBinding(root, root.findViewById(R.id.tv_team_code));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
