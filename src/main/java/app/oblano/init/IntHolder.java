package app.oblano.init;

/** Tiny immutable {@code int} holder. */
final class IntHolder {
    /**
     * A final field, so the value is visible to other threads once construction finishes.
     */
    final int value;

    IntHolder(int value) {
        this.value = value;
    }
}
