package app.sizeguide2;

import app.providers.SizeGuide.MeasureInstructions;

import com.google.protobuf.r1_2;

import ex.i0_2;

import k3.o_2;

import ux.p_2;

/**
 * Composable callback that draws the image for one MeasureInstructions, the constructor's
 * instructions argument.
 */
public final class ToggleLambda implements p_2 {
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
        return i0_2.a;
    }
}
