package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * The continuous-shot option bar: watermark, template, shutter and undo.
 */
public final class ShotOptionViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final Group groupWatermark;
    @NonNull
    public final Group groupPhotoTemplate;
    @NonNull
    public final Group groupRestore;
    @NonNull
    public final ImageView ivShutter;
    @NonNull
    public final View restoreBadge;
    @NonNull
    public final TextView tvCancel;

    private ShotOptionViewBinding(@NonNull View rootView, @NonNull Group groupWatermark, @NonNull Group groupPhotoTemplate, @NonNull Group groupRestore, @NonNull ImageView ivShutter, @NonNull View restoreBadge, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.groupWatermark = groupWatermark;
        this.groupPhotoTemplate = groupPhotoTemplate;
        this.groupRestore = groupRestore;
        this.ivShutter = ivShutter;
        this.restoreBadge = restoreBadge;
        this.tvCancel = tvCancel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** Binds the views of an inflated option layout; a missing view throws. */
    @NonNull
    public static ShotOptionViewBinding bind(@NonNull View rootView) {
        Group groupWatermark = need(rootView, R.id.group_watermark);
        Group groupPhotoTemplate = need(rootView, R.id.group_photo_template);
        Group groupRestore = need(rootView, R.id.group_restore);
        ImageView ivShutter = need(rootView, R.id.iv_shutter);
        View restoreBadge = need(rootView, R.id.restore_badge);
        TextView tvCancel = need(rootView, R.id.tv_cancel);
        return new ShotOptionViewBinding(rootView, groupWatermark, groupPhotoTemplate, groupRestore, ivShutter, restoreBadge, tvCancel);
    }

    private static <T extends View> T need(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
