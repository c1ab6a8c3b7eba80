/*
 * Runs once per launch as a coroutine body and calls onEmpty only if the sheet state held in
 * stateHolder is null at that moment. It makes no further checks after that: nothing observes
 * later changes, and the body never suspends.
 */
package app.plp

import androidx.compose.runtime.State
import app.plp2.PlpViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "totalplatform.features.plp.ui.PLPScreenKt\$PLPScreen\$5\$1\$1", f = "PLPScreen.kt", l = [], m = "invokeSuspend", v = 2)
class PlpEmptyStateEffect(
    val onEmpty: Function0<Unit>,
    val stateHolder: State<PlpViewModel.SheetState?>,
    completion: Continuation<PlpEmptyStateEffect>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Each launch gets a new instance that shares the same onEmpty and stateHolder, so no state
     * carries over between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PlpEmptyStateEffect(onEmpty, stateHolder, completion as Continuation<PlpEmptyStateEffect>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as PlpEmptyStateEffect).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // The state is read exactly once, so a value that becomes null after this check does not
        // trigger onEmpty.
        if (stateHolder.value == null) {
            onEmpty()
        }
        return Unit
    }
}
