package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 带 7 个值标签的内容片段。
 */
public final class SevenValueBinding implements ViewBinding {
    /** 根容器。 */
    @NonNull
    public final ConstraintLayout rootView;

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

    /** 第七个值标签。 */
    @NonNull
    public final AppCompatTextView valueSeven;

    /**
     * The order is rootView, then valueOne to valueSeven. There is no divider argument, and the
     * seven same-typed labels are matched only by position.
     */
    public SevenValueBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView valueOne,
            @NonNull AppCompatTextView valueTwo, @NonNull AppCompatTextView valueThree,
            @NonNull AppCompatTextView valueFour, @NonNull AppCompatTextView valueFive,
            @NonNull AppCompatTextView valueSix, @NonNull AppCompatTextView valueSeven) {
        this.rootView = rootView;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the outer ConstraintLayout, typed as a plain View.
        return rootView;
    }
}
