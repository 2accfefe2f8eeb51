package listener

/** Hears a failed call. */
interface FailureListener {
    fun onFailure(e: Exception)
}
