package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 带 7 个标签的内容布局。
 */
public final class SevenLabelBinding implements ViewBinding {
  /** 根容器。 */
  @NonNull public final ConstraintLayout rootView;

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

  /** 第七个标签。 */
  @NonNull public final AppCompatTextView labelSeven;

  /**
   * The order is rootView, then labelOne to labelSeven. All seven labels share one type, so the
   * compiler cannot catch two of them passed out of order.
   */
  public SevenLabelBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelFour,
      @NonNull AppCompatTextView labelFive,
      @NonNull AppCompatTextView labelSix,
      @NonNull AppCompatTextView labelSeven) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // Returns the outer ConstraintLayout, typed as a plain View.
    return rootView;
  }
}
