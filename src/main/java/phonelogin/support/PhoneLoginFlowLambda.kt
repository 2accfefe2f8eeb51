package phonelogin.support

import f9.a0_2

/**
 * Combines an action flow and a countdown of countdownSeconds with a fallback and a state
 * listener. Each collected value goes to onCollect.
 */
suspend fun phonelogin.support.PhoneLoginFlowLambda(
    countdownSeconds: Int,
    onAction: (a0_2) -> Unit,
    fallbackAction: () -> Unit,
    onCollect: (Any?) -> Unit
) {
    i9.p_2(
        i9.m_2(
            i9.n_2(
                ActionFlowCoroutine(onAction, this@PhoneLoginFlowLambda, null),
                i9.b0_2(CountdownFlowCoroutine(countdownSeconds, null))
            ),
            SafeRunCoroutine(null, fallbackAction)
        ),
        StateListener(null)
    ).a(FunctionCollector(onCollect))
}
