package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * The photo option bar: watermark, filter, team, album and the shutter.
 */
public final class TakePhotoOptionBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final Group groupWatermark;
    @NonNull
    public final Group groupFilter;
    @NonNull
    public final Group groupTeam;
    @NonNull
    public final Group groupPhotoAlbum;
    @NonNull
    public final View ivShutter;

    private TakePhotoOptionBinding(@NonNull View rootView, @NonNull Group groupWatermark, @NonNull Group groupFilter, @NonNull Group groupTeam, @NonNull Group groupPhotoAlbum, @NonNull View ivShutter) {
        this.rootView = rootView;
        this.groupWatermark = groupWatermark;
        this.groupFilter = groupFilter;
        this.groupTeam = groupTeam;
        this.groupPhotoAlbum = groupPhotoAlbum;
        this.ivShutter = ivShutter;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** Binds the views of an inflated option layout; a missing view throws. */
    @NonNull
    public static TakePhotoOptionBinding bind(@NonNull View rootView) {
        Group groupWatermark = need(rootView, R.id.group_watermark);
        Group groupFilter = need(rootView, R.id.group_filter);
        Group groupTeam = need(rootView, R.id.group_team);
        Group groupPhotoAlbum = need(rootView, R.id.group_photo_album);
        View ivShutter = need(rootView, R.id.iv_shutter);
        return new TakePhotoOptionBinding(rootView, groupWatermark, groupFilter, groupTeam, groupPhotoAlbum, ivShutter);
    }

    private static <T extends View> T need(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
