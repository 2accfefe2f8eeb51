/*
 * Holds one VIP feature item's root, icon and text so an adapter can fill it through fields. The
 * caller passes views it has already found to the public constructor, and getRoot returns the
 * item's root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One VIP feature: icon and text. VipFeatureAdapter looks its children up and builds it.
 */
public final class VipFeatureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text;

    public VipFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
