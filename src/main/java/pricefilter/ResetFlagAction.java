/*
 * Writes false into the captured MutableState each time it runs, regardless of the value it held,
 * then returns Unit.
 */
package pricefilter;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetFlagAction implements Function0 {
    public final MutableState flag;

    public ResetFlagAction(MutableState mutableState) {
        this.flag = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.flag.setValue(false);
        return Unit.INSTANCE;
    }
}
