/*
 * Binds a panel layout made of an outer ConstraintLayout, an inner ConstraintLayout clTime, a
 * divider and six text views. inflate builds it from R.layout.status_panel, can add it to a parent
 * and finds each child by id. The constructor stores the views, and getRoot returns the outer
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * 带 6 个值标签和分隔线的内容片段。
 */
public final class StatusPanelBinding implements ViewBinding {
    /** 根容器。 */
    @NonNull
    public final ConstraintLayout rootView;

    /** 内部内容布局。 */
    @NonNull
    public final ConstraintLayout clTime;

    /** 分隔线。 */
    @NonNull
    public final View divider;

    /** 第一个值标签。 */
    @NonNull
    public final AppCompatTextView tvAddress;

    /** 第二个值标签。 */
    @NonNull
    public final AppCompatTextView tvContent;

    /** 第三个值标签。 */
    @NonNull
    public final AppCompatTextView labelThree;

    /** 第四个值标签。 */
    @NonNull
    public final AppCompatTextView tvPeopleNumber;

    /** 第五个值标签。 */
    @NonNull
    public final AppCompatTextView tvRemark;

    /** 第六个值标签。 */
    @NonNull
    public final AppCompatTextView labelSix;

    /**
     * The order is rootView, clTime, divider, then tvAddress to labelSix. The two
     * ConstraintLayouts, and likewise the six labels, can be swapped without a compile error.
     */
    public StatusPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTime,
            @NonNull View divider, @NonNull AppCompatTextView tvAddress,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView labelThree,
            @NonNull AppCompatTextView tvPeopleNumber, @NonNull AppCompatTextView tvRemark,
            @NonNull AppCompatTextView labelSix) {
        this.rootView = rootView;
        this.clTime = clTime;
        this.divider = divider;
        this.tvAddress = tvAddress;
        this.tvContent = tvContent;
        this.labelThree = labelThree;
        this.tvPeopleNumber = tvPeopleNumber;
        this.tvRemark = tvRemark;
        this.labelSix = labelSix;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the outer container, not clTime.
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it.
     */
    @NonNull
    public static StatusPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root, which the cast
        // below needs. parent is passed only so that the root's layout_ attributes are turned into
        // LayoutParams.
        View root = inflater.inflate(R.layout.status_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Two fields come from ids named otherwise: labelThree from R.id.tv_date and labelSix from
        // R.id.tv_time. The others match their names. cl_time is inferred as ConstraintLayout, so
        // a view of another class there throws ClassCastException, and a missing id yields null.
        return new StatusPanelBinding((ConstraintLayout) root, root.findViewById(R.id.cl_time),
                root.findViewById(R.id.divider), root.findViewById(R.id.tv_address),
                root.findViewById(R.id.tv_content), root.findViewById(R.id.tv_date),
                root.findViewById(R.id.tv_people_number), root.findViewById(R.id.tv_remark),
                root.findViewById(R.id.tv_time));
    }
}
