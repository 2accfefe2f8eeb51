package app.crop;

/**
 * The crop view's gesture listener that GestureState keeps; it stands for GestureCropImageView.b_2,
 * an app piece the code names as if it were uCrop's. GestureListener declares no methods.
 */
public final class CropGestureListener implements GestureState.GestureListener {}
