/*
 * Holds the views of the two-line time, address and coordinate watermark. Unlike the page bindings
 * it does not inflate: bind takes a root that is already inflated, looks up its seven children by
 * id and passes them to the constructor, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * 时间、地址和经纬度两行的水印。
 */
public final class LocationTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvLatitudeLabel;
    @NonNull
    public final TextView tvLatitude;
    @NonNull
    public final TextView tvLongitudeLabel;
    @NonNull
    public final TextView tvLongitude;
    /**
     * Typed as a plain View, so callers can show or hide it with setVisibility without relying on
     * its layout class.
     */
    @NonNull
    public final View llCoordinate;

    public LocationTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime,
            @NonNull TextView tvAddress, @NonNull TextView tvLatitudeLabel, @NonNull TextView tvLatitude,
            @NonNull TextView tvLongitudeLabel, @NonNull TextView tvLongitude, @NonNull View llCoordinate) {
        this.rootView = rootView;
        this.tvTime = tvTime;
        this.tvAddress = tvAddress;
        this.tvLatitudeLabel = tvLatitudeLabel;
        this.tvLatitude = tvLatitude;
        this.tvLongitudeLabel = tvLongitudeLabel;
        this.tvLongitude = tvLongitude;
        this.llCoordinate = llCoordinate;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationTimeBinding bind(@NonNull View rootView) {
        // The passed root must be a LinearLayout or the cast throws ClassCastException. The
        // lookups follow the constructor's parameter order, where six TextViews sit side by side,
        // so swapped ids would compile but bind the wrong texts.
        return new LocationTimeBinding((LinearLayout) rootView, rootView.findViewById(R.id.tv_time),
                rootView.findViewById(R.id.tv_address), rootView.findViewById(R.id.tv_latitude_label),
                rootView.findViewById(R.id.tv_latitude), rootView.findViewById(R.id.tv_longitude_label),
                rootView.findViewById(R.id.tv_longitude), rootView.findViewById(R.id.ll_coordinate));
    }
}
