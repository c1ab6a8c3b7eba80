/*
 * Composer callback that redraws InstructionImage for the captured MeasureInstructions, always
 * with updateChangedFlags(1). The change value is only unboxed, so it must be a non-null Integer.
 */
package app.sizeguide2;

import app.providers.SizeGuide.MeasureInstructions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final MeasureInstructions content;

    public ToggleLambda(MeasureInstructions instructions, int mask) {
        this.content = instructions;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        int changed;
        ((Integer)changedValue).intValue();
        changed = RecomposeScopeImplKt.updateChangedFlags(1);
        InstructionsKt.InstructionImage(this.content, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
