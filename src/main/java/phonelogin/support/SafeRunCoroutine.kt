/*
 * Wraps a plain block as a flow catch handler that ignores the throwable.
 */
package phonelogin.support

import kotlinx.coroutines.flow.FlowCollector

internal fun safeRunCoroutine(block: () -> Unit): suspend FlowCollector<*>.(Throwable) -> Unit = { block() }
