/*
 * Holds the views of the altitude watermark: the altitude icon and reading, a Group over them, the
 * time, date, week and address texts and a divider line. It has no inflate or bind; its builder
 * passes all ten views to the public constructor, and getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * 海拔水印：海拔图标与刻度、时间和地址。The root is passed twice, as rootView and as clRoot.
 */
public final class AltitudeWatermarkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivAltitude;
    /**
     * A plain TextView, unlike the AppCompatTextView fields below.
     */
    @NonNull
    public final TextView tvCurAltitude;
    /**
     * A ConstraintLayout Group: setting its visibility applies to each view it references in one
     * call.
     */
    @NonNull
    public final Group groupAltitude;
    /**
     * A separate field from rootView; which view it holds is decided by whoever calls the
     * constructor.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvDate;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvWeek;
    @NonNull
    public final View viewLine;

    public AltitudeWatermarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAltitude,
            @NonNull TextView tvCurAltitude, @NonNull Group groupAltitude,
            @NonNull ConstraintLayout clRoot, @NonNull AppCompatTextView tvAddress,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvTime,
            @NonNull AppCompatTextView tvWeek, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivAltitude = ivAltitude;
        this.tvCurAltitude = tvCurAltitude;
        this.groupAltitude = groupAltitude;
        this.clRoot = clRoot;
        this.tvAddress = tvAddress;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.tvWeek = tvWeek;
        this.viewLine = viewLine;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
