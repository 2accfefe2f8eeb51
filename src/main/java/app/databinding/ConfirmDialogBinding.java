/*
 * Holds the confirm dialog's ConstraintLayout root and its confirm button; with no inflate or bind
 * here, the code that builds it passes both views in, and getRoot returns the root as a plain
 * View.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The confirm dialog: a title, its content and the confirm button.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView confirmButton;

    public ConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView confirmButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
