package app.sizeguide2;

import app.providers.SizeGuide.MeasureInstructions;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import k3.o_2;

import kotlin.jvm.functions.Function2;

/**
 * Composable callback that draws the image for one MeasureInstructions, the constructor's
 * instructions argument.
 */
public final class ToggleLambda implements Function2 {
    public final MeasureInstructions content;

    public ToggleLambda(MeasureInstructions instructions, int mask) {
        this.content = instructions;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        int changed;
        ((Integer)changedValue).intValue();
        changed = r1_2.d(1);
        InstructionsKt.InstructionImage(this.content, (o_2) composer, changed);
        return Unit.INSTANCE;
    }
}
