package app.crop;

/**
 * The crop view's gesture listener that GestureState keeps. GestureListener declares no methods.
 */
public final class CropGestureListener implements GestureState.GestureListener {}
