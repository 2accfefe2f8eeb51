/*
 * Binds a layout whose ConstraintLayout root holds one ImageView. The static bind method looks the
 * image up under an existing root and either returns a binding or throws with the missing id's
 * name; the constructor only stores the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarevo.zallevan.R;

/**
 * 展示图片的内容布局。
 */
public final class ImageBinding implements ViewBinding {
  /** 根容器。 */
  @NonNull public final ConstraintLayout rootView;

  /** 展示的图片内容。 */
  @NonNull public final ImageView imageView;

  public ImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for a failed lookup: break skips the return and falls
    // through to the throw below.
    missingId:
    {
      // id is set before the lookup so that the error path can report which id was missing.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // here.
      return new ImageBinding((ConstraintLayout) rootView, imageView);
    }
    // Reached only when the lookup returned null; getResourceName turns the int id into its full
    // resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
