package pdp.sofa.ui

import kotlinx.coroutines.CoroutineScope
import sofa.models.SensorSettings

/**
 * Calls [onShown] when the state holds a value.
 */
class SofaShowCallbackEffect(
    private val state: SensorSettings,
    private val onShown: () -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When state.value is null nothing is called; otherwise onShown runs once per invocation.
        if (state.value != null) {
            onShown()
        }
    }
}
