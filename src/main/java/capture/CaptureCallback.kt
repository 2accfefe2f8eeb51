package capture

import android.net.Uri

/**
 * Hands the captured photo's Uri on.
 */
class CaptureCallback(private val onCompleted: (Uri) -> Unit) : (Uri) -> Unit {
    override fun invoke(uri: Uri) = onCompleted(uri)
}
