package app.debugconsole.navigation

import app.debugconsole.DebugConsoleViewModel
import app.debugconsole.LaunchDarklyConfig
import app.debugconsole.LoadSessionLambda
import app.debugconsole.ObserveConfigLambda
import app.debugconsole.ObserveStateLambda
import app.session.Persona
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * `InitSessionContinuation`
 * Purpose: Initialises the debug console session.
 * Behavior: Runs the session load on a background dispatcher, publishes a [LaunchDarklyConfig] built
 * from the current session context and launches two further jobs in the view model scope.
 */
@lx.e_2(c = "totalplatform.features.debugconsole.ui.navigation.DebugConsoleAppKt\$DebugConsoleApp\$1\$1\$1\$1\$2\$1\$1", f = "DebugConsoleApp.kt", l = [72], m = "invokeSuspend", v = 2)
class InitSessionContinuation(
    @JvmField val debugState: DebugConsoleViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?
) : lx.i_2(2, completion), kotlin.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in kotlin.Unit>, Any?> {
    // State machine for coroutine execution.
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(obj: Any?, continuation: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        return InitSessionContinuation(this.debugState, continuation as kotlin.coroutines.Continuation<Any?>) as kotlin.coroutines.Continuation<kotlin.Unit>
    }

    override fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<in kotlin.Unit>): Any? {
        return (create(coroutineScope, continuation) as InitSessionContinuation).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = kx.a_2.COROUTINE_SUSPENDED
        val label: Int = this.label
        val debugState: DebugConsoleViewModel = this.debugState
        // label 0 is the first run. label is set to 1 before the suspending call, so a resume
        // continues in the label 1 branch instead of loading again.
        if (label == 0) {
            ex.t_2.b(obj)

            this.label = 1
            val dispatchers = kotlinx.coroutines.Dispatchers.Default
            // If the load suspends, the marker is returned and this method runs again with label
            // 1; otherwise execution falls straight through.
            if (t00.f_2.f(a10.b_2.c, LoadSessionLambda(debugState, null), this) === coroutineSingletons) return coroutineSingletons
        } else if (label == 1) {
            ex.t_2.b(obj)
        } else {
            // Any other label means invokeSuspend ran without going through invoke and create.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
        }

        // Both paths reach this only after LoadSessionLambda has finished, so the context comes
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
        mutableConfig.l(null, config)

        val scope = debugState.viewModelScope
        val dispatchers2 = kotlinx.coroutines.Dispatchers.Default
        val dispatcher = a10.b_2.c
        // Both jobs are launched on the same dispatcher and are not joined. This method returns as
        // soon as they are started.
        scope.launch(dispatcher, block = ObserveStateLambda(debugState, null))
        debugState.viewModelScope.launch(dispatcher, block = ObserveConfigLambda(debugState, null))
        return Unit
    }
}
