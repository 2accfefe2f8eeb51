/*
 * Binds a layout of a ConstraintLayout root, a divider and six value text views. bind takes a root
 * that is already inflated and finds each child by id. It passes them to the constructor in the
 * order divider, tvAddress, tvCoordinate, tvDate, tvRemark, tvTime, tvTitle, and adds or removes
 * no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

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
    public final AppCompatTextView tvAddress;

    /** 第二个值标签。 */
    @NonNull
    public final AppCompatTextView tvCoordinate;

    /** 第三个值标签。 */
    @NonNull
    public final AppCompatTextView tvDate;

    /** 第四个值标签。 */
    @NonNull
    public final AppCompatTextView tvRemark;

    /** 第五个值标签。 */
    @NonNull
    public final AppCompatTextView tvTime;

    /** 第六个值标签。 */
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The order is rootView, divider, then tvAddress to tvTitle. The six labels share one type, so
     * passing two of them in the wrong order still compiles.
     */
    public SixValueBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvCoordinate,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvRemark,
            @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvAddress = tvAddress;
        this.tvCoordinate = tvCoordinate;
        this.tvDate = tvDate;
        this.tvRemark = tvRemark;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView is cast to ConstraintLayout, so a root of any other class throws
     * ClassCastException; it is also the view searched for every child id.
     */
    @NonNull
    public static SixValueBinding bind(@NonNull View rootView) {
        // Each id matches its field's name. findViewById results are not checked: an id with no
        // view yields null, which is stored, and a view of the wrong class throws
        // ClassCastException here.
        return new SixValueBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.divider),
                rootView.findViewById(R.id.tv_address), rootView.findViewById(R.id.tv_coordinate),
                rootView.findViewById(R.id.tv_date), rootView.findViewById(R.id.tv_remark),
                rootView.findViewById(R.id.tv_time), rootView.findViewById(R.id.tv_title));
    }
}
