/*
 * Applies a captured range: it converts the range's start and end to ints with
 * Rounding.roundToInt, stores them in the two state holders, then passes the SizeValue itself to
 * the callback.
 */
package pricefilter;

import ay.SizeValue;

import androidx.compose.runtime.MutableState;

import wx.Rounding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SetRangeAction implements Function0 {
    public final SizeValue range;
    public final MutableState startState;
    public final Function1 onRangeChange;
    public final MutableState endState;

    public SetRangeAction(SizeValue sizeValue, Function1 function1, MutableState mutableState, MutableState mutableState2) {
        this.range = sizeValue;
        this.onRangeChange = function1;
        this.startState = mutableState;
        this.endState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SizeValue sizeValue = this.range;
        // Both states are written before the callback, so anything reading them during the
        // callback already sees the new ints.
        this.startState.setValue(Integer.valueOf(Rounding.roundToInt(Float.valueOf(sizeValue.start).floatValue())));
        this.endState.setValue(Integer.valueOf(Rounding.roundToInt(Float.valueOf(sizeValue.end).floatValue())));
        // The callback gets the original SizeValue, not the converted ints stored in the states.
        this.onRangeChange.invoke(sizeValue);
        return Unit.INSTANCE;
    }
}
