/*
 * Starts a new ListEffects.ScrollBlock coroutine for the captured list state on the captured scope
 * each time it is invoked, and returns Unit without waiting for it.
 */
package app.slider;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;

public final class LaunchedJobAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final lazy.ListState listState;

    public LaunchedJobAction(kotlinx.coroutines.CoroutineScope scope, lazy.ListState listState) {
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        ListEffects.ScrollBlock block = new ListEffects.ScrollBlock(this.listState, null);
        // Each call launches a separate job, and nothing here cancels an earlier one.
        BuildersKt.launch$default(this.scope, null, null, block, 3, null);
        return Unit.INSTANCE;
    }
}
