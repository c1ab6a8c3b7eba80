/*
 * Composer callback that redraws InstructionsContent for the captured MeasureInstructions, always
 * with updateChangedFlags(1). The change value is only unboxed, so a non-Integer throws
 * ClassCastException and a null throws NullPointerException.
 */
package app.sizeguide2;

import app.providers.SizeGuide.MeasureInstructions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PropertyLambda implements Function2 {
    public final MeasureInstructions content;

    public PropertyLambda(MeasureInstructions content, int mask) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        int changed;
        ((Integer)changedValue).intValue();
        changed = RecomposeScopeImplKt.updateChangedFlags(1);
        InstructionsKt.InstructionsContent(this.content, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
