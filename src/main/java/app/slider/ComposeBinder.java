/*
 * Replays one ChatStyle.action call as a two-argument composable function. The constructor
 * captures an action, a modifier, a style spec, a content lambda and change flags. Each invoke
 * takes the Composer from its first argument and passes it to ChatStyle.action together with the
 * captured values and the recomputed flags.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.layout2.StyleSpec;

public final class ComposeBinder implements Function2 {
    public final Function0 action;
    public final Modifier state;
    public final StyleSpec scope;
    public final ComposableLambdaImpl flow;
    public final int flags;

    public ComposeBinder(Function0 action, Modifier state, StyleSpec scope, ComposableLambdaImpl flow, int flags) {
        this.action = action;
        this.state = state;
        this.scope = scope;
        this.flow = flow;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The stored flags get their lowest bit set and then go through updateChangedFlags, so the
        // flags come from construction, not from the integer passed to invoke.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ChatStyle.action(this.action, this.state, this.scope, this.flow, composer, changed);
        return Unit.INSTANCE;
    }
}
