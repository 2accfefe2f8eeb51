/*
 * Holds the views of the video option bar so recording code can switch them by field. The
 * constructor is private, so bind is the only way in: it looks up nine views by id under an
 * already inflated root through need, which throws as soon as one is missing, and builds the
 * binding only when all are found. getRoot returns the root as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * The video option bar: watermark, shutter, pause and the recording state.
 */
public final class RecordOptionBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final Group groupWatermark;
    @NonNull
    public final ImageView ivShutter;
    @NonNull
    public final Group groupPause;
    @NonNull
    public final ImageView ivPause;
    @NonNull
    public final TextView tvPause;
    @NonNull
    public final ImageView ivVideoButton;
    @NonNull
    public final ImageView ivVideoState;
    @NonNull
    public final TextView tvVideoState;
    @NonNull
    public final TextView tvClose;

    /**
     * Private, so a binding cannot be built from views that bind has not checked.
     */
    private RecordOptionBinding(@NonNull View rootView, @NonNull Group groupWatermark, @NonNull ImageView ivShutter, @NonNull Group groupPause, @NonNull ImageView ivPause, @NonNull TextView tvPause, @NonNull ImageView ivVideoButton, @NonNull ImageView ivVideoState, @NonNull TextView tvVideoState, @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.groupWatermark = groupWatermark;
        this.ivShutter = ivShutter;
        this.groupPause = groupPause;
        this.ivPause = ivPause;
        this.tvPause = tvPause;
        this.ivVideoButton = ivVideoButton;
        this.ivVideoState = ivVideoState;
        this.tvVideoState = tvVideoState;
        this.tvClose = tvClose;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** Binds the views of an inflated option layout; a missing view throws. */
    @NonNull
    public static RecordOptionBinding bind(@NonNull View rootView) {
        // Each lookup's type comes from the variable it is assigned to, so a view of the wrong
        // class under an id fails here with ClassCastException.
        Group groupWatermark = need(rootView, R.id.group_watermark);
        ImageView ivShutter = need(rootView, R.id.iv_shutter);
        Group groupPause = need(rootView, R.id.group_pause);
        ImageView ivPause = need(rootView, R.id.iv_pause);
        TextView tvPause = need(rootView, R.id.tv_pause);
        ImageView ivVideoButton = need(rootView, R.id.iv_video_button);
        ImageView ivVideoState = need(rootView, R.id.iv_video_state);
        TextView tvVideoState = need(rootView, R.id.tv_video_state);
        TextView tvClose = need(rootView, R.id.tv_close);
        return new RecordOptionBinding(rootView, groupWatermark, ivShutter, groupPause, ivPause, tvPause, ivVideoButton, ivVideoState, tvVideoState, tvClose);
    }

    /**
     * Generic over the wanted view type, so one helper serves every lookup; T is inferred at each
     * call.
     */
    private static <T extends View> T need(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // The message carries the id's full resource name, package, type and entry, so the
            // failing view can be found in the layout.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
