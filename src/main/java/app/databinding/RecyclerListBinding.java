/*
 * Holds the views of a titled list layout: a ConstraintLayout root, a title text, a second
 * ConstraintLayout and a RecyclerView. The constructor stores the four views as passed. The caller
 * finds them and gives the RecyclerView its adapter and layout manager, as nothing here does.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * 带标题和 RecyclerView 的布局。
 */
public final class RecyclerListBinding implements ViewBinding {
    /** 根容器。 */
    @NonNull
    public final ConstraintLayout rootView;

    /** 标题。 */
    @NonNull
    public final FontTextView titleText;

    /** 列表内容容器。 */
    @NonNull
    public final ConstraintLayout contentLayout;

    /** 列表内容。 */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * rootView and contentLayout share the ConstraintLayout type; the outer root comes first and
     * is the one getRoot returns.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView titleText,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
