/*
 * Groups the views of an icon-and-label layout: a ConstraintLayout root, two AppCompatImageView
 * icons and an AppCompatTextView label. The constructor copies the four references into final
 * fields, and getRoot returns the root container.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 图标和文本标签的内容片段。
 */
public final class IconTextBinding implements ViewBinding {
    /** 根容器。 */
    @NonNull
    public final ConstraintLayout rootView;

    /** 左侧图标。 */
    @NonNull
    public final AppCompatImageView leftIcon;

    /** 右侧图标。 */
    @NonNull
    public final AppCompatImageView rightIcon;

    /** 文本标签。 */
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * leftIcon and rightIcon share one type, so swapping them at a call site still compiles; the
     * order is left, right, then the label.
     */
    public IconTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
