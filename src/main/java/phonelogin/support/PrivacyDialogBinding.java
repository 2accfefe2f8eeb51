/*
 * Inflates the privacy dialog layout and keeps its root, title, policy text and two buttons.
 * BindingInitializer calls inflate with the dialog's own inflater.
 */
package phonelogin.support;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.callaren.phonelogin.R;

/**
 * Views of pl_dialog_privacy_layout: title, policy text and the two buttons.
 */
public final class PrivacyDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView policyText;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;

    public PrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull TextView policyText, @NonNull TextView cancelButton,
            @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.policyText = policyText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so layout_ attributes on the root are not
        // applied here and the caller must add the root itself.
        View root = inflater.inflate(R.layout.pl_dialog_privacy_layout, null, false);
        // The root must be a LinearLayout or the cast throws. Any id missing from the layout
        // yields null despite the @NonNull fields.
        return new PrivacyDialogBinding((LinearLayout) root, root.findViewById(R.id.titleText),
                root.findViewById(R.id.policyText), root.findViewById(R.id.cancelButton),
                root.findViewById(R.id.confirmButton));
    }
}
