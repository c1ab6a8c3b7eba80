/*
 * Adapts one of two captured values into a composable callback taking a Composer and an Integer of
 * changed flags. The constructor used fixes kind, and invoke branches on it. Kind 0 passes the
 * composer and 0 to the result of scene.h() when Composer.shouldExecute allows, and otherwise
 * skips the group. Kind 1 draws InstructionsKt.MeasurementText for the captured instruction.
 */
package app.di3;

import app.providers.SizingGuide;
import app.sizeguide2.InstructionsKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;


    public ContentLambda(bb.f_2 value) {
        this.kind = 0;

        this.value = value;
    }


    /**
     * The int argument is never read; this constructor always sets kind 1.
     */
    public ContentLambda(SizingGuide.Instruction value, int callbackPlaceholder) {
        this.kind = 1;

        this.value = value;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                bb.g_2 scene = (bb.f_2) this.value;
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                // With i = 2 the low two bits equal 2 and bit 0 is clear, so shouldExecute gets
                // (false, 0) and the group may be skipped; i = 3 gives (true, 1).
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    scene.h().invoke(composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                SizingGuide.Instruction instruction = (SizingGuide.Instruction) this.value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                InstructionsKt.MeasurementText(instruction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
