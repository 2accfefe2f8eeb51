/*
 * Wraps a layout whose only bound view is its ConstraintLayout root. inflate inflates
 * R.layout.plain_layout with no parent and builds the binding from that root, which getRoot
 * returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * 空白内容片段占位布局。
 */
public final class PlainLayoutBinding implements ViewBinding {
    /** 根容器。 */
    @NonNull
    public final ConstraintLayout rootView;

    public PlainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast requires the layout's root to be a ConstraintLayout; with a null parent the
        // view comes back detached, and the caller attaches it.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.plain_layout, null, false);
        return new PlainLayoutBinding(root, root);
    }
}
