package app.di3;

import app.providers.SizingGuide;
import app.sizeguide2.InstructionsKt;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import k3.o_2;

/**
 * The constructor chosen fixes kind: bb.f_2 gives 0 and SizingGuide.Instruction gives 1.
 */
public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;


    public ContentLambda(bb.f_2 value) {
        this.kind = 0;

        this.value = value;
    }


    /**
     * The int argument is ignored; this constructor always sets kind to 1.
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
                o_2 composer = (o_2) obj;
                int i = (Integer) obj2;
                // The low bit of i and whether its low two bits equal 2 decide between drawing the
                // scene and calling G.
                if (composer.q(i & 1, (i & 3) != 2)) {
                    scene.h().invoke(composer, Integer.valueOf(0));
                } else {
                    composer.G();
                }
                return Unit.INSTANCE;
            }
            default: {
                SizingGuide.Instruction instruction = (SizingGuide.Instruction) this.value;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                InstructionsKt.MeasurementText(instruction, composer, r1_2.d(1));
                return Unit.INSTANCE;
            }
        }
    }
}
