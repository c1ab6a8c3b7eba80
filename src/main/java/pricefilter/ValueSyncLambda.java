/*
 * Takes a new end value, stores it in the end state, and reports a SizeValue built from the
 * current start state and that end.
 */
package pricefilter;

import ay.SizeValue;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ValueSyncLambda implements Function1 {
    public final Function1 onRangeChange;
    public final MutableState endState;
    public final MutableState startState;

    public ValueSyncLambda(Function1 function1, MutableState mutableState, MutableState mutableState2) {
        this.onRangeChange = function1;
        this.endState = mutableState;
        this.startState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer value = (Integer) obj;
        int intValue = value;
        // The end state is written before the callback runs, so the callback sees it already
        // updated.
        this.endState.setValue(value);
        // The start is read from startState as an int and widened to float; for example a start of
        // 20 and an argument of 80 produce new SizeValue(20f, 80).
        float start = ((Number) this.startState.getValue()).intValue();
        SizeValue sizeValue = new SizeValue(start, intValue);
        this.onRangeChange.invoke(sizeValue);
        return Unit.INSTANCE;
    }
}
