/*
 * Holds the views of a layout made of a ConstraintLayout root, a RecyclerView and an AppToolBar.
 * The constructor stores the three views as passed, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;

/**
 * 带工具栏和 RecyclerView 的布局。
 */
public final class ToolbarFeedBinding implements ViewBinding {
    /** 根容器。 */
    @NonNull
    public final ConstraintLayout rootView;

    /** 列表内容容器。 */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppToolBar toolbar;

    /**
     * The order is root, recyclerView, toolbar. The caller finds the views and sets the list's
     * adapter and layout manager.
     */
    public ToolbarFeedBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull AppToolBar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
