/*
 * A no-argument callback that writes false into the captured MutableState, so anything reading
 * that state sees false afterwards.
 */
package app.navigation3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final MutableState visibleState;
    public DismissAction(MutableState visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        this.visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
