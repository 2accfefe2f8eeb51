/*
 * Holds the views of a titled image layout: a ConstraintLayout root, a FontTextView title and an
 * ImageView. The constructor stores the three views as passed, and getRoot returns the root, so
 * finding the views is up to the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * 带标题和图片的内容布局。
 */
public final class TitledImageBinding implements ViewBinding {
  /** 根容器。 */
  @NonNull public final ConstraintLayout rootView;

  /** 标题。 */
  @NonNull public final FontTextView titleText;

  /** 图片内容。 */
  @NonNull public final ImageView iconImage;

  public TitledImageBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FontTextView titleText,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
