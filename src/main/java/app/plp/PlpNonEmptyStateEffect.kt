/*
 * This is the counterpart of the empty-state effect. Each time it is launched, it calls onNonEmpty
 * only if stateHolder currently holds a non-null sheet state. The state is sampled once, without
 * suspending or observing, so a sheet state that only appears after the check does not trigger the
 * callback.
 */
package app.plp

import androidx.compose.runtime.State
import app.plp2.PlpViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "totalplatform.features.plp.ui.PLPScreenKt\$PLPScreen\$6\$1\$1", f = "PLPScreen.kt", l = [], m = "invokeSuspend", v = 2)
class PlpNonEmptyStateEffect(
    val onNonEmpty: Function0<Unit>,
    val stateHolder: State<PlpViewModel.SheetState?>,
    completion: Continuation<PlpNonEmptyStateEffect>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * A fresh copy per launch reuses onNonEmpty and stateHolder; any completion passed in is only
     * cast, not checked.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PlpNonEmptyStateEffect(onNonEmpty, stateHolder, completion as Continuation<PlpNonEmptyStateEffect>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as PlpNonEmptyStateEffect).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // The value is read once at this point rather than collected, so later changes are ignored
        // for this run.
        if (stateHolder.value != null) {
            onNonEmpty()
        }
        return Unit
    }
}
