/*
 * Holds the views of a search bar: a ConstraintLayout root, a title, a hint text, an inner
 * ConstraintLayout, an EditText and two ImageButtons. The constructor stores the seven views it
 * receives, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class SearchBarBinding implements ViewBinding {
  /** 根容器。 */
  @NonNull public final ConstraintLayout rootView;

  /** 标题。 */
  @NonNull public final FontTextView titleText;

  /** 提示文本。 */
  @NonNull public final TextView hintText;

  /** 输入区域容器。 */
  @NonNull public final ConstraintLayout searchInput;

  /** 清空按钮。 */
  @NonNull public final ImageButton clearButton;

  /** 提交按钮。 */
  @NonNull public final ImageButton submitButton;

  /** 搜索输入框。 */
  @NonNull public final EditText searchLayout;

  /**
   * Parameter names and field names cross over here. The EditText passed as searchInput is stored
   * in searchLayout, and the ConstraintLayout passed as searchInputLayout is stored in
   * searchInput. clearButton and submitButton share a type, so their order is unchecked.
   */
  public SearchBarBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull EditText searchInput,
          @NonNull ConstraintLayout searchInputLayout,
          @NonNull TextView hintText,
          @NonNull FontTextView titleText,
          @NonNull ImageButton clearButton,
          @NonNull ImageButton submitButton) {
    this.rootView = rootView;
    this.searchInput = searchInputLayout;
    this.hintText = hintText;
    this.titleText = titleText;
    this.clearButton = clearButton;
    this.submitButton = submitButton;
    this.searchLayout = searchInput;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
