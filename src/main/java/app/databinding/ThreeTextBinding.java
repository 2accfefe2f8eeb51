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
  @NonNull public final TextView tvAddress;

  /** 第二个文本标签。 */
  @NonNull public final TextView tvPeople;

  /** 第三个文本标签。 */
  @NonNull public final TextView tvTime;

  /**
   * The root is a LinearLayoutCompat. tvAddress, tvPeople and tvTime share one type and are
   * matched only by position.
   */
  public ThreeTextBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvAddress,
      @NonNull TextView tvPeople,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvPeople = tvPeople;
    this.tvTime = tvTime;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
