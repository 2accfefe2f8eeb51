/*
 * Holds the views of one address watermark so its code can fill the time, date, week, address,
 * coordinate and remark texts by field. The class has no inflate or bind of its own: whoever
 * builds it finds the ten views and passes them to the public constructor, and getRoot returns the
 * LinearLayoutCompat given as root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 地址水印：时间块、地址块、坐标和备注。AddressWatermark looks its children up and builds it.
 */
public final class AddressWatermarkBinding implements ViewBinding {
    /**
     * Public here, unlike in the page bindings, so callers can reach the root directly as well as
     * through getRoot.
     */
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final ConstraintLayout clAddress;
    @NonNull
    public final ConstraintLayout clTime;
    @NonNull
    public final View line;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final AppCompatTextView tvCoordinate;
    @NonNull
    public final AppCompatTextView tvDate;
    @NonNull
    public final AppCompatTextView tvRemark;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvWeek;

    /**
     * Stores each argument as given; the NonNull marks are annotations only, and the constructor
     * checks none of them.
     */
    public AddressWatermarkBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clTime, @NonNull View line,
            @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvCoordinate,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvRemark,
            @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvWeek) {
        this.rootView = rootView;
        this.clAddress = clAddress;
        this.clTime = clTime;
        this.line = line;
        this.tvAddress = tvAddress;
        this.tvCoordinate = tvCoordinate;
        this.tvDate = tvDate;
        this.tvRemark = tvRemark;
        this.tvTime = tvTime;
        this.tvWeek = tvWeek;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
