/*
 * Selects one of four results by kind. Kind 0 gives a new ArrayListSerializer over Decoder's
 * serializer, kind 1 gives Boolean true, kind 2 gives n10.v_2.b, and any other kind gives null.
 */
package app.rendavo;

import app.slider.t9_2;

import k3.t4_2;

public final class SupplierSwitch implements kotlin.jvm.functions.Function0 {
    public final int kind;


    public SupplierSwitch(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(Decoder.DecoderSerializer.INSTANCE);
            case 1:
                // Reading t9_2.a_6 still initializes t9_2 if needed, even though only true is
                // returned.
                w4.o_2 icon = t9_2.a_6;
                return true;
            case 2:
                return n10.v_2.b;
            default: {
                // Reading q2.c0_2.a can likewise initialize q2.c0_2 before null is returned.
                t4_2 localValue = q2.c0_2.a;
                return null;
            }
        }
    }
}
