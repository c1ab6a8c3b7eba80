/*
 * Passes flag to repository.setEnabled and finishes when that call completes. Unlike the persona
 * and URL continuations, it does not clear DebugSessionFlags. create copies debugState and flag
 * into a fresh instance with label 0, invoke runs it, and label 1 marks a resume after setEnabled
 * suspended.
 */
package app.debugconsole.navigation

import app.debugconsole.DebugConsoleViewModel

/**
 * `SetEnabledContinuation`
 * Purpose: Updates the enabled state of the debug console settings.
 * Behavior: Passes [flag] to the repository of [DebugConsoleViewModel].
 */
@lx.e_2(c = "totalplatform.features.debugconsole.ui.navigation.DebugConsoleAppKt\$DebugConsoleApp\$1\$1\$1\$14\$3\$1\$1", f = "DebugConsoleApp.kt", l = [295], m = "invokeSuspend", v = 2)
class SetEnabledContinuation(
    @JvmField val debugState: DebugConsoleViewModel,
    @JvmField val flag: Boolean,
    completion: kotlin.coroutines.Continuation<Any?>?
) : lx.i_2(2, completion), kotlin.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in kotlin.Unit>, Any?> {
    // State machine for coroutine execution.
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(obj: Any?, continuation: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        // A fresh instance per launch keeps each run's label separate.
        return SetEnabledContinuation(this.debugState, this.flag, continuation as kotlin.coroutines.Continuation<Any?>) as kotlin.coroutines.Continuation<kotlin.Unit>
    }

    override fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<in kotlin.Unit>): Any? {
        return (create(coroutineScope, continuation) as SetEnabledContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = kx.a_2.COROUTINE_SUSPENDED
        val label: Int = this.label
        if (label == 0) {
            ex.t_2.b(obj)

            // label moves to 1 before the call so a resume does not call setEnabled a second time.
            this.label = 1
            val result: Any = this.debugState.repository.setEnabled(flag)
            // Only the suspension marker pauses here. Any other result means the call is already
            // done, and the method returns Unit.
            if (result === coroutineSingletons) {
                return coroutineSingletons
            }
        } else if (label == 1) {
            ex.t_2.b(obj)
        } else {
            // Any label other than 0 or 1 means invokeSuspend was reached without a proper start,
            // so it fails fast.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
        }
        return Unit
    }
}
