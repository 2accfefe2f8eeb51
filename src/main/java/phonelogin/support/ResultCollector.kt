package phonelogin.support

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class ResultCollector(
    private val coroutineContext: CoroutineContext,
    private val viewModel: CallbackHolder,
) {
    suspend fun collect() {
        // The cancel handler runs only when the suspending call returns non-null.
        withContext(coroutineContext) { delegateInvoke(viewModel) }?.apply {
            viewModel.cancelHandler?.invoke(this)
        }
    }
}
