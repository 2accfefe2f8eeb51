/*
 * Counts down, e.g. seconds = 3 emits 3, 2, 1, 0, each after a one-second delay.
 */
package phonelogin.support

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun countdownFlow(seconds: Int): Flow<Int> = flow {
    for (i in seconds downTo 0) {
        delay(1000)
        emit(i)
    }
}
