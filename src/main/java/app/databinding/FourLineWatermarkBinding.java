/*
 * Holds the four-line watermark's root and its time, address, coordinate and remark texts so
 * watermark code can set them by field. It has no inflate or bind, so its builder passes the five
 * views to the constructor, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 四行水印：时间、地址、经纬度、备注。
 */
public final class FourLineWatermarkBinding implements ViewBinding {
    /**
     * Public, so callers may use it as well as getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCoordinate;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvTime;

    public FourLineWatermarkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAddress,
            @NonNull TextView tvCoordinate, @NonNull TextView tvRemark, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvCoordinate = tvCoordinate;
        this.tvRemark = tvRemark;
        this.tvTime = tvTime;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
