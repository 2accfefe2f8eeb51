/*
 * Holds the views of a layout made of a ConstraintLayout root and a single ImageView. It has no
 * inflate or bind method, so the caller finds both views and passes them in; getRoot returns the
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 展示一张图片的内容片段。
 */
public final class ImageOnlyBinding implements ViewBinding {
  /** 根容器。 */
  @NonNull public final ConstraintLayout rootView;

  /** 展示的图片内容。 */
  @NonNull public final ImageView imageView;

  public ImageOnlyBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
