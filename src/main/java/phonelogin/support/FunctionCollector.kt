/*
 * Flow collector that passes each emitted Number to the callback after converting it with toInt.
 */
package phonelogin.support

import kotlinx.coroutines.flow.FlowCollector

class FunctionCollector(private val function: (Int) -> Unit) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        function.invoke(value.toInt())
    }
}
