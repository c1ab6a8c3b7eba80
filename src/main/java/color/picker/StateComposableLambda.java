package color.picker;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import k3.o_2;

import pricing.local.Color2;

import kotlin.jvm.functions.Function2;

/**
 * Repeats a ColorSwatchItem call with the enabled flag and Color2 captured at construction.
 */
public final class StateComposableLambda implements Function2 {
    public final boolean enabled;
    public final Color2 state;
    public final int flags;

    public StateComposableLambda(boolean enabled, Color2 state, int flags) {
        this.enabled = enabled;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        o_2 composer = (o_2) composerObject;
        ((Integer) changed).intValue();
        // Bit 0 is always set, so flags 4 become 5.
        int updatedFlags = r1_2.d(this.flags | 1);
        ColorSwatchItemKt.ColorSwatchItem(this.enabled, this.state, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
