package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 带 6 个值标签和分隔线的内容片段。
 */
public final class StatusPanelBinding implements ViewBinding {
    /** 根容器。 */
    @NonNull
    public final ConstraintLayout rootView;

    /** 内部内容布局。 */
    @NonNull
    public final ConstraintLayout innerLayout;

    /** 分隔线。 */
    @NonNull
    public final View divider;

    /** 第一个值标签。 */
    @NonNull
    public final AppCompatTextView labelOne;

    /** 第二个值标签。 */
    @NonNull
    public final AppCompatTextView labelTwo;

    /** 第三个值标签。 */
    @NonNull
    public final AppCompatTextView labelThree;

    /** 第四个值标签。 */
    @NonNull
    public final AppCompatTextView labelFour;

    /** 第五个值标签。 */
    @NonNull
    public final AppCompatTextView labelFive;

    /** 第六个值标签。 */
    @NonNull
    public final AppCompatTextView labelSix;

    /**
     * The order is rootView, innerLayout, divider, then labelOne to labelSix. The two
     * ConstraintLayouts, and likewise the six labels, can be swapped without a compile error.
     */
    public StatusPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout innerLayout,
            @NonNull View divider, @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
            @NonNull AppCompatTextView labelFour, @NonNull AppCompatTextView labelFive,
            @NonNull AppCompatTextView labelSix) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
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
        // Returns the outer container, not innerLayout.
        return rootView;
    }
}
