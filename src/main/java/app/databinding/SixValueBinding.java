package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 带 6 个值标签和分隔线的内容片段。
 */
public final class SixValueBinding implements ViewBinding {
    /** 根容器。 */
    @NonNull
    public final ConstraintLayout rootView;

    /** 分隔线。 */
    @NonNull
    public final View divider;

    /** 第一个值标签。 */
    @NonNull
    public final AppCompatTextView valueOne;

    /** 第二个值标签。 */
    @NonNull
    public final AppCompatTextView valueTwo;

    /** 第三个值标签。 */
    @NonNull
    public final AppCompatTextView valueThree;

    /** 第四个值标签。 */
    @NonNull
    public final AppCompatTextView valueFour;

    /** 第五个值标签。 */
    @NonNull
    public final AppCompatTextView valueFive;

    /** 第六个值标签。 */
    @NonNull
    public final AppCompatTextView valueSix;

    /**
     * The order is rootView, divider, then valueOne to valueSix. The six labels share one type, so
     * passing two of them in the wrong order still compiles.
     */
    public SixValueBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull AppCompatTextView valueOne, @NonNull AppCompatTextView valueTwo,
            @NonNull AppCompatTextView valueThree, @NonNull AppCompatTextView valueFour,
            @NonNull AppCompatTextView valueFive, @NonNull AppCompatTextView valueSix) {
        this.rootView = rootView;
        this.divider = divider;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the outer ConstraintLayout, typed as a plain View.
        return rootView;
    }
}
