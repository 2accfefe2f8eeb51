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
  @NonNull public final ConstraintLayout clTime;

  /** 分隔线。 */
  @NonNull public final View divider;

  /** 第一个标签。 */
  @NonNull public final AppCompatTextView tvAddress;

  /** 第二个标签。 */
  @NonNull public final AppCompatTextView tvContent;

  /** 第三个标签。 */
  @NonNull public final AppCompatTextView labelThree;

  /** 第四个标签。 */
  @NonNull public final AppCompatTextView tvManager;

  /** 第五个标签。 */
  @NonNull public final AppCompatTextView tvRemark;

  /** 第六个标签。 */
  @NonNull public final AppCompatTextView labelSix;

  /**
   * The root here is a LinearLayoutCompat rather than a ConstraintLayout, and clTime is the
   * inner container. The six labels are matched by position, tvAddress first.
   */
  public LabelGridBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTime,
      @NonNull View divider,
      @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView tvManager,
      @NonNull AppCompatTextView tvRemark,
      @NonNull AppCompatTextView labelSix) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.divider = divider;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.labelThree = labelThree;
    this.tvManager = tvManager;
    this.tvRemark = tvRemark;
    this.labelSix = labelSix;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // Returns the LinearLayoutCompat, not clTime.
    return rootView;
  }
}
