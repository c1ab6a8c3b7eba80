package color.picker;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import java.util.List;

import k3.o_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of one ColorChipRowOrGrid call so that invoke can repeat it with the same
 * values.
 */
public final class ItemsComposableLambda implements Function2 {
    public final List items;
    public final int count;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 callback;
    public final int flags;
    public final int extraFlags;

    public ItemsComposableLambda(List items, int count, boolean enabled, boolean visible, Function1 callback, int flags, int extraFlags) {
        this.items = items;
        this.count = count;
        this.enabled = enabled;
        this.visible = visible;
        this.callback = callback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        o_2 composer = (o_2) composerObject;
        ((Integer) changed).getClass();
        // Bit 0 is always set on the stored flags before r1_2.d, so 6 becomes 7. extraFlags are
        // passed on unchanged.
        int updatedFlags = r1_2.d(this.flags | 1);
        ColorChipsKt.ColorChipRowOrGrid(this.items, this.count, this.enabled, this.visible, this.callback, composer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
