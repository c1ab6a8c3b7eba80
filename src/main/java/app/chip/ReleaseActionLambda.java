/*
 * Calls b() on the captured qi_2 each time it is invoked and returns Unit.INSTANCE; a null
 * releasable fails with NullPointerException.
 */
package app.chip;

import app.slider.qi_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Calls b() on the captured state.
public final class ReleaseActionLambda implements Function0 {

    public final qi_2 releasable;

    public ReleaseActionLambda(qi_2 releasable) {
        this.releasable = releasable;
    }

    @Override
    public final Object invoke() {
        releasable.b();
        return Unit.INSTANCE;
    }
}
