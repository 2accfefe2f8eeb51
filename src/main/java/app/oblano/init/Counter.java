package app.oblano.init;

/** Lightweight mutable {@code int} holder. */
public final class Counter {
    /**
     * A plain field with no synchronization; updates from several threads need outside locking.
     */
    int count;
}
