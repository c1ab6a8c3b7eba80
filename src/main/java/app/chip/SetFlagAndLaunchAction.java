/*
 * Sets flag to true and then launches SheetLayoutEffect over flow in scope, returning without
 * waiting for it.
 */
package app.chip;

import app.slider.FlowSource;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class SetFlagAndLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState flag;
    public final FlowSource flow;

    public SetFlagAndLaunchAction(CoroutineScope coroutineScope, MutableState mutableState2, FlowSource flowSource) {
        this.scope = coroutineScope;
        this.flag = mutableState2;
        this.flow = flowSource;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState2 = this.flag;
        Boolean bool = Boolean.TRUE;
        // The flag is set before the launch, so observers see true even if the coroutine has not
        // started yet.
        mutableState2.setValue(bool);
        FlowSource flowSource = this.flow;
        // Null context and start with mask 3 leave both at their defaults. The returned Job is not
        // kept, so this action neither awaits nor cancels it.
        BuildersKt.launch$default(this.scope, null, null, new SheetLayoutEffect(flowSource, null), 3, null);
        return Unit.INSTANCE;
    }
}
