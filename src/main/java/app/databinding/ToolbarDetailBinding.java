/*
 * Holds the views of a detail layout. These are a ConstraintLayout root with a toolbar, title,
 * subtitle and footer texts, two dividers, a spacer, two Groups and a RecyclerView. The
 * constructor stores the eleven views it is given, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;
import com.product.base.ui.FontTextView;

/**
 * 带标题和 RecyclerView 的布局。
 */
public final class ToolbarDetailBinding implements ViewBinding {
  /** 根容器。 */
  @NonNull public final ConstraintLayout rootView;

  /** 上方分隔线。 */
  @NonNull public final View dividerTop;

  /** 下方分隔线。 */
  @NonNull public final View dividerBottom;

  @NonNull public final View spacer;

  /** 标题文本。 */
  @NonNull public final FontTextView titleText;

  @NonNull public final FontTextView subtitleText;

  /** 底部文本。 */
  @NonNull public final FontTextView footerText;

  /** 列表内容容器。 */
  @NonNull public final RecyclerView recyclerView;

  @NonNull public final AppToolBar toolbar;

  /**
   * A ConstraintLayout Group applies visibility and elevation to all the views it references at
   * once; headerGroup and footerGroup are separate, so each can be switched alone.
   */
  @NonNull public final Group headerGroup;

  @NonNull public final Group footerGroup;

  /**
   * The parameter order differs from the field order, and three FontTextView, four View and two
   * Group parameters share types. A swapped pair still compiles.
   */
  public ToolbarDetailBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FontTextView titleText,
          @NonNull FontTextView subtitleText,
      @NonNull View dividerTop,
      @NonNull View dividerBottom,
          @NonNull Group headerGroup,
          @NonNull View spacer,
          @NonNull Group footerGroup,
      @NonNull FontTextView footerText,
      @NonNull RecyclerView recyclerView,
      @NonNull AppToolBar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.headerGroup = headerGroup;
    this.spacer = spacer;
    this.footerGroup = footerGroup;
    this.footerText = footerText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

}
