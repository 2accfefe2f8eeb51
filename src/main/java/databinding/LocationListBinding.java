/*
 * Inflates the location list layout and keeps its list and empty-text views as fields. inflate
 * builds a detached tree and wraps it, and getRoot returns the LinearLayout to place on screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * The location list: a title, the places and the text shown while there are none.
 */
public final class LocationListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ListView list;
    @NonNull
    public final TextView emptyText;

    private LocationListBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.list = list;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationListBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.location_list, null, false);
        // The fields are named list and emptyText but are found by the ids locationList and
        // locationEmpty. If the layout's root is not a LinearLayout, the cast throws
        // ClassCastException.
        return new LocationListBinding((LinearLayout) root, root.findViewById(R.id.locationList),
                root.findViewById(R.id.locationEmpty));
    }
}
