package app.oblano.init;

/**
 * A generic callback interface used to pass arbitrary results between asynchronous
 * operations within the SDK.
 *
 * @param <T> The type of the result returned by the callback.
 */
interface ResultCallback<T> {
    /**
     * Called with the result of an operation.
     *
     * @param result The outcome of the operation.
     */
    void onResult(T result);
}
