package phonelogin.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Combines an action flow and a countdown of countdownSeconds with a fallback and a state
 * listener: onAction runs first, each collected value goes to onCollect and fallbackAction runs
 * once the count is done (not when it is cancelled).
 */
class PhoneLoginFlowLambda(
    private val countdownSeconds: Int,
    private val onAction: (CoroutineScope) -> Unit,
    private val fallbackAction: () -> Unit,
    private val onCollect: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        countdownFlow(countdownSeconds)
            .onStart { onAction(scope) }
            .onCompletion { cause -> if (cause == null) fallbackAction() }
            .catch(safeRunCoroutine(fallbackAction))
            .collect(FunctionCollector(onCollect))
    }
}
