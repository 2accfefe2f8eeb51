/*
 * Holds typed references to the views of an avatar layout: a ConstraintLayout root with a name
 * text, a shaped avatar image and a badge image. The constructor only stores the four views, and
 * getRoot hands back the root for attaching.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.FontTextView;

/**
 * 展示头像和名称的内容布局。
 */
public final class AvatarBinding implements ViewBinding {
  /** 根容器。 */
  @NonNull public final ConstraintLayout rootView;

  /** 名称文本。 */
  @NonNull public final FontTextView nameText;

  /** 头像。 */
  @NonNull public final ShapeableImageView avatarImage;

  /** 头像附加徽标。 */
  @NonNull public final ImageView badgeImage;

  /**
   * Every argument is stored as passed, with no lookup, so the caller must supply views already
   * found in one inflated layout.
   */
  public AvatarBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FontTextView nameText,
      @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
