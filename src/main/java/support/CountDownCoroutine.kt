package support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import phonelogin.support.FunctionCollector
import phonelogin.support.countdownFlow
import phonelogin.support.safeRunCoroutine

/**
 * Counts down from time to 0, one value a second: start runs first, next gets each value and end
 * runs once the count is done (not when it is cancelled).
 */
class CountDownCoroutine(
    private val time: Int,
    private val start: (CoroutineScope) -> Unit,
    private val end: () -> Unit,
    private val next: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        countdownFlow(time)
            .onStart { start(scope) }
            .onCompletion { cause -> if (cause == null) end() }
            .catch(safeRunCoroutine(end))
            .collect(FunctionCollector(next))
    }
}
