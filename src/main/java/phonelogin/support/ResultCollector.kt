package phonelogin.support

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class ResultCollector(
    private val coroutineContext: CoroutineContext,
    private val holder: CallbackHolder,
) {
    suspend fun collect() {
        // The result handler runs only when the suspending call returns non-null.
        withContext(coroutineContext) { delegateInvoke(holder) }?.apply {
            holder.resultHandler?.invoke(this)
        }
    }
}
