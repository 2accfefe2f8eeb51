package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * 三个文本标签的内容布局。
 */
public final class ThreeTextBinding implements ViewBinding {
  /** 根容器。 */
  @NonNull public final LinearLayoutCompat rootView;

  /** 第一个文本标签。 */
  @NonNull public final TextView firstText;

  /** 第二个文本标签。 */
  @NonNull public final TextView secondText;

  /** 第三个文本标签。 */
  @NonNull public final TextView thirdText;

  /**
   * The root is a LinearLayoutCompat. firstText, secondText and thirdText share one type and are
   * matched only by position.
   */
  public ThreeTextBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull TextView firstText,
      @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
