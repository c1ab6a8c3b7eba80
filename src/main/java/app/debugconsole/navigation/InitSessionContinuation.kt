package app.debugconsole.navigation

import app.debugconsole.DebugConsoleViewModel
import app.debugconsole.LaunchDarklyConfig
import app.debugconsole.LoadSessionLambda
import app.debugconsole.ObserveConfigLambda
import app.debugconsole.ObserveStateLambda
import app.session.Persona
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * `InitSessionContinuation`
 * Purpose: Initialises the debug console session.
 * Behavior: Runs the session load on a background dispatcher, publishes a [LaunchDarklyConfig] built
 * from the current session context and launches two further jobs in the view model scope.
 */
class InitSessionContinuation(
    @JvmField val debugState: DebugConsoleViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope) {
        val debugState: DebugConsoleViewModel = this.debugState
        withContext(kotlinx.coroutines.Dispatchers.IO, LoadSessionLambda(debugState, null))

        // This is reached only after LoadSessionLambda has finished, so the context comes
        // from the loaded session.
        val sessionContext = debugState.repository.settings().context()
        // A missing "persona" key gives null. A present but empty value is mapped to null below,
        // so both mean no selection.
        val persona = (sessionContext.attributes as Map<String, String>)["persona"] as String?
        val mutableConfig = debugState.mutableLaunchDarklyConfig
        val environmentCode: String = sessionContext.environment.code()
        val key: String = sessionContext.key
        val attributes = sessionContext.attributes
        val personas = Persona.entries
        // An empty persona attribute means no persona is selected.
        val selectedPersona: String? = if (persona == "") null else persona
        val config = LaunchDarklyConfig(environmentCode, key, selectedPersona, attributes as Map<String, String>, personas)
        mutableConfig.value = config

        val scope = debugState.viewModelScope
        val dispatcher = kotlinx.coroutines.Dispatchers.IO
        // Both jobs are launched on the same dispatcher and are not joined. This method returns as
        // soon as they are started.
        scope.launch(dispatcher, block = ObserveStateLambda(debugState, null))
        debugState.viewModelScope.launch(dispatcher, block = ObserveConfigLambda(debugState, null))
        return Unit
    }
}
