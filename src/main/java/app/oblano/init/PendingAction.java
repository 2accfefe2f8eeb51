package app.oblano.init;

/** Work that ActivityTracker runs once, when an excluded activity resumes. */
public interface PendingAction {
    void run();
}
