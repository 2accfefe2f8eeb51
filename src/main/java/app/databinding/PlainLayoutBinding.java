package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 空白内容片段占位布局。
 */
public final class PlainLayoutBinding implements ViewBinding {
    /** 根容器。 */
    @NonNull
    public final ConstraintLayout rootView;

    public PlainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // getRoot is the only view this binding exposes.
        return rootView;
    }
}
