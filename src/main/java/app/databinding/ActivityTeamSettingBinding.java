/*
 * Holds the team settings layout's toolbar, two check boxes and root: inflate builds
 * activity_team_setting with no parent, finds the three children by id and stores them, and
 * getRoot returns the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.product.base.ui.AppToolBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * The team settings: toolbar and the two options.
 */
public final class ActivityTeamSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppToolBar toolbar;
    /**
     * Both options are CheckBox views, so each keeps its own checked state; nothing in this class
     * makes checking one clear the other.
     */
    @NonNull
    public final CheckBox radioOne;
    @NonNull
    public final CheckBox radioTwo;

    public ActivityTeamSettingBinding(@NonNull LinearLayout rootView, @NonNull AppToolBar toolbar, @NonNull CheckBox radioOne, @NonNull CheckBox radioTwo) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
    }

    @NonNull
    public static ActivityTeamSettingBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_team_setting, null, false);
        // Requires a LinearLayout at the top of the layout, or the cast throws.
        return new ActivityTeamSettingBinding((LinearLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.radio_one),
                root.findViewById(R.id.radio_two));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
