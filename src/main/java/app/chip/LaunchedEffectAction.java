/*
 * Launches HideSheetLambda over flow in scope. When that job completes, for any reason, it hands
 * flow, action and flag to a HeaderResolver.
 */
package app.chip;

import app.slider.FlowSource;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class LaunchedEffectAction implements Function0 {
    public final CoroutineScope scope;
    public final FlowSource flow;
    public final Function0 action;
    public final MutableState flag;

    public LaunchedEffectAction(CoroutineScope coroutineScope, FlowSource flowSource, Function0 function0, MutableState mutableState2) {
        this.scope = coroutineScope;
        this.flow = flowSource;
        this.action = function0;
        this.flag = mutableState2;
    }

    @Override
    public final Object invoke() {
        FlowSource flowSource = this.flow;
        // Null context and start with mask 3 leave both at their defaults. The handler is attached
        // to the returned Job, so it also runs after cancellation or failure, and at once if the
        // job has already finished.
        BuildersKt.launch$default(this.scope, null, null, new HideSheetLambda(flowSource, null), 3, null).invokeOnCompletion(new HeaderResolver(flowSource, this.action, this.flag));
        return Unit.INSTANCE;
    }
}
