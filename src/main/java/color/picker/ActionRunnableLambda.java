/*
 * Binds a Color2 to a one-argument callback so it can be passed where a no-argument action is
 * expected. Each invoke calls the callback with that same Color2, drops its result and returns
 * Unit.
 */
package color.picker;

import kotlin.Unit;

import pricing.local.Color2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunnableLambda implements Function0 {
    public final Function1 callback;
    public final Color2 state;

    public ActionRunnableLambda(Function1 callback, Color2 state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.state);
        return Unit.INSTANCE;
    }
}
