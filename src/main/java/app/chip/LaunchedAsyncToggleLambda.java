/*
 * Starts a DismissSheetCoroutine in the captured scope, then immediately sets visibleState to
 * false without waiting for the coroutine to run or finish.
 */
package app.chip;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

// Launches the dismiss coroutine in the captured scope, then sets the captured state to false.
public final class LaunchedAsyncToggleLambda implements Function0 {
    public final CoroutineScope scope;
    public final Function0 action;
    public final MutableState visibleState;

    public LaunchedAsyncToggleLambda(CoroutineScope scope, Function0 action, MutableState visibleState) {
        this.scope = scope;
        this.action = action;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // The mask 3 makes launch$default use its own defaults for context and start, so the two
        // null arguments before the block are ignored.
        BuildersKt.launch$default(this.scope, null, null, new DismissSheetCoroutine(this.action, null), 3, null);
        this.visibleState.setValue(false);
        return Unit.INSTANCE;
    }
}
