package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 带 6 个标签的内容布局。
 */
public final class LabelGridBinding implements ViewBinding {
  /** 根容器。 */
  @NonNull public final LinearLayoutCompat rootView;

  /** 内容容器。 */
  @NonNull public final ConstraintLayout contentLayout;

  /** 分隔线。 */
  @NonNull public final View divider;

  /** 第一个标签。 */
  @NonNull public final AppCompatTextView labelOne;

  /** 第二个标签。 */
  @NonNull public final AppCompatTextView labelTwo;

  /** 第三个标签。 */
  @NonNull public final AppCompatTextView labelThree;

  /** 第四个标签。 */
  @NonNull public final AppCompatTextView labelFour;

  /** 第五个标签。 */
  @NonNull public final AppCompatTextView labelFive;

  /** 第六个标签。 */
  @NonNull public final AppCompatTextView labelSix;

  /**
   * The root here is a LinearLayoutCompat rather than a ConstraintLayout, and contentLayout is the
   * inner container. The six labels are matched by position, labelOne first.
   */
  public LabelGridBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull View divider,
      @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelFour,
      @NonNull AppCompatTextView labelFive,
      @NonNull AppCompatTextView labelSix) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // Returns the LinearLayoutCompat, not contentLayout.
    return rootView;
  }
}
