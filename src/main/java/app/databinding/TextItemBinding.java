package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * A text row of the settings list (text_item); SettingsAdapter finds its views.
 */
public final class TextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final FontTextView title;

    public TextItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull FontTextView title) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
