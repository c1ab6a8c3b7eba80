/*
 * Sets a shared MutableState to false each time it runs, whatever its current value.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

// Action that hides a visibility state flag: () -> Unit
public final class HideStateAction implements Function0 {
    public final MutableState visibleState;

    public HideStateAction(MutableState visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // Writing false again leaves the state false, so repeated calls give the same result.
        visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
