/*
 * Inflates dialog_permission and binds its views by id. The constructor is private, so inflate is
 * the only way to build one, and getRoot returns the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * The permission dialog: a title, the reason and two buttons.
 */
public final class DialogPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final TextView confirmBtn;

    private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull TextView message, @NonNull TextView cancelBtn, @NonNull TextView confirmBtn) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the cast requires the layout's root to be a
        // LinearLayout.
        View root = inflater.inflate(R.layout.dialog_permission, null, false);
        // Ids map by position: permissionTitle, permissionMessage, permissionCancel and
        // permissionConfirm go to title, message, cancelBtn and confirmBtn. A missing id leaves
        // that field null until its first use fails.
        return new DialogPermissionBinding((LinearLayout) root, root.findViewById(R.id.permissionTitle),
                root.findViewById(R.id.permissionMessage), root.findViewById(R.id.permissionCancel),
                root.findViewById(R.id.permissionConfirm));
    }
}
