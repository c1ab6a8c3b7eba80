/*
 * Clears DebugSessionFlags, turns personaName into a Persona and waits for
 * repository.selectPersona. create copies personaName and debugState into a fresh instance tied to
 * the given continuation, and invoke runs that copy's invokeSuspend with Unit. label records
 * progress. At 0 it does the work, at 1 it is resuming after selectPersona suspended, and any
 * other value throws.
 */
package app.debugconsole.navigation

import app.debugconsole.DebugConsoleViewModel
import app.flags.DebugSessionFlags
import app.session.Persona

/**
 * `SelectPersonaContinuation`
 * Purpose: Applies a persona selection.
 * Behavior: Resolves the [Persona] named by [personaName] and stores it through the repository.
 */
@lx.e_2(c = "totalplatform.features.debugconsole.ui.navigation.DebugConsoleAppKt\$DebugConsoleApp\$1\$1\$1\$6\$3\$1\$1", f = "DebugConsoleApp.kt", l = [184], m = "invokeSuspend", v = 2)
class SelectPersonaContinuation(
    @JvmField val personaName: String,
    completion: kotlin.coroutines.Continuation<Any?>?,
    @JvmField val debugState: DebugConsoleViewModel
) : lx.i_2(2, completion), kotlin.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in kotlin.Unit>, Any?> {
    // State machine for coroutine execution.
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(obj: Any?, continuation: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        val debugState: DebugConsoleViewModel = this.debugState
        // Each create returns a new instance with label 0, so launching the action twice never
        // shares progress.
        return SelectPersonaContinuation(this.personaName, continuation as kotlin.coroutines.Continuation<Any?>, debugState) as kotlin.coroutines.Continuation<kotlin.Unit>
    }

    override fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<in kotlin.Unit>): Any? {
        return (create(coroutineScope, continuation) as SelectPersonaContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = kx.a_2.COROUTINE_SUSPENDED
        val label: Int = this.label
        if (label == 0) {
            ex.t_2.b(obj)

            // label is set to 1 before the suspending call, so a later resume enters the second
            // branch instead of repeating the work.
            this.label = 1
            // The flag is cleared before valueOf, so it stays false even if the name lookup below
            // throws.
            DebugSessionFlags.setFlag(false)
            // valueOf matches entry names exactly and is case-sensitive, and it throws
            // IllegalArgumentException for any other string.
            val persona = Persona.valueOf(this.personaName)
            // If selectPersona returns the suspension marker, the coroutine pauses here and is
            // later resumed through invokeSuspend with label 1.
            if (debugState.repository.selectPersona(persona, this) === coroutineSingletons) {
                return coroutineSingletons
            }
        } else if (label == 1) {
            // On resume, the value passed in goes through the same check as on first entry before
            // the coroutine completes with Unit.
            ex.t_2.b(obj)
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
        }
        return Unit
    }
}
