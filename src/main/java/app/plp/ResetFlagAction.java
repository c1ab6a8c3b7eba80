/*
 * Writes Boolean.FALSE into the captured MutableState each time it is invoked, so the state must
 * be one that holds a Boolean.
 */
package app.plp;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ResetFlagAction implements Function0 {
    public final MutableState state;

    public ResetFlagAction(MutableState mutableState2) {
        this.state = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
