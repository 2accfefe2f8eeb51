/*
 * Holds one switch row's root, divider, radio button and title; it has no inflate or bind, so the
 * code that builds it passes the four views in, and getRoot returns the root layout.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * A switch row of the settings list (radio_item); SettingsAdapter finds its views.
 */
public final class RadioItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    /**
     * A RadioButton, so callers read or set the row's state through isChecked and setChecked.
     */
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final FontTextView title;

    public RadioItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
            @NonNull RadioButton radioButton, @NonNull FontTextView title) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.radioButton = radioButton;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
