/*
 * Holds a review item's root and its avatar, star, message and name views, so an adapter can fill
 * the item through fields. There is no inflate method here. The caller finds each view itself and
 * passes it to the public constructor, then uses getRoot as the item's view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * One user review: avatar, star, message and name. GoodAdapter looks its children up and builds it.
 */
public final class GoodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView header;
    @NonNull
    public final ImageView star;
    @NonNull
    public final TextView msg;
    @NonNull
    public final TextView name;

    /**
     * Public because the caller builds it from views it has already looked up. Nothing here checks
     * that they are children of rootView.
     */
    public GoodBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView header,
            @NonNull ImageView star, @NonNull TextView msg, @NonNull TextView name) {
        this.rootView = rootView;
        this.header = header;
        this.star = star;
        this.msg = msg;
        this.name = name;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
