/*
 * Binds a layout of seven value text views inside a ConstraintLayout root. inflate builds it from
 * R.layout.seven_value and can add it to a parent. It looks each label up by id and passes them to
 * the constructor in the order tvAddress, tvArea, tvContent, tvManager, tvRemark, tvTime, tvTitle.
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
 * 带 7 个值标签的内容片段。
 */
public final class SevenValueBinding implements ViewBinding {
    /** 根容器。 */
    @NonNull
    public final ConstraintLayout rootView;

    /** 第一个值标签。 */
    @NonNull
    public final AppCompatTextView tvAddress;

    /** 第二个值标签。 */
    @NonNull
    public final AppCompatTextView tvArea;

    /** 第三个值标签。 */
    @NonNull
    public final AppCompatTextView tvContent;

    /** 第四个值标签。 */
    @NonNull
    public final AppCompatTextView tvManager;

    /** 第五个值标签。 */
    @NonNull
    public final AppCompatTextView tvRemark;

    /** 第六个值标签。 */
    @NonNull
    public final AppCompatTextView tvTime;

    /** 第七个值标签。 */
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The order is rootView, then tvAddress to tvTitle. There is no divider argument, and the
     * seven same-typed labels are matched only by position.
     */
    public SevenValueBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvAddress,
            @NonNull AppCompatTextView tvArea, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvManager, @NonNull AppCompatTextView tvRemark,
            @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvArea = tvArea;
        this.tvContent = tvContent;
        this.tvManager = tvManager;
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
     * parent may be null only when attachToParent is false; with true, parent.addView is called,
     * and a null parent throws NullPointerException.
     */
    @NonNull
    public static SevenValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the layout's own root, which the
        // cast below needs. parent is still passed so that the root's layout_ attributes become
        // LayoutParams for that parent.
        View root = inflater.inflate(R.layout.seven_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each id matches the field of the same name. An id with no view yields null, and a view
        // of another class throws ClassCastException.
        return new SevenValueBinding((ConstraintLayout) root, root.findViewById(R.id.tv_address),
                root.findViewById(R.id.tv_area), root.findViewById(R.id.tv_content),
                root.findViewById(R.id.tv_manager), root.findViewById(R.id.tv_remark),
                root.findViewById(R.id.tv_time), root.findViewById(R.id.tv_title));
    }
}
