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
  @NonNull public final AppCompatTextView tvAddress;

  /** 第二个标签。 */
  @NonNull public final AppCompatTextView tvArea;

  /** 第三个标签。 */
  @NonNull public final AppCompatTextView tvCompany;

  /** 第四个标签。 */
  @NonNull public final AppCompatTextView tvContent;

  /** 第五个标签。 */
  @NonNull public final AppCompatTextView tvManager;

  /** 第六个标签。 */
  @NonNull public final AppCompatTextView tvRemark;

  /** 第七个标签。 */
  @NonNull public final AppCompatTextView tvTime;

  /**
   * The order is rootView, then tvAddress to tvTime. All seven labels share one type, so the
   * compiler cannot catch two of them passed out of order.
   */
  public SevenLabelBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvArea,
      @NonNull AppCompatTextView tvCompany,
      @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvManager,
      @NonNull AppCompatTextView tvRemark,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvCompany = tvCompany;
    this.tvContent = tvContent;
    this.tvManager = tvManager;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // Returns the outer ConstraintLayout, typed as a plain View.
    return rootView;
  }
}
