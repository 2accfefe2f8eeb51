package app.oblano.init;

/** Told when the app comes to the foreground (true) or leaves it (false); see ActivityTracker. */
public interface StateListener {
    void onStateChanged(boolean isForeground);
}
