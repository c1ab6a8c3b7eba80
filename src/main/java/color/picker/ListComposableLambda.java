package color.picker;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import java.util.List;

import k3.o_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of a ColorChipRow call and repeats that call each time invoke runs.
 */
public final class ListComposableLambda implements Function2 {
    public final List items;
    public final int count;
    public final Function1 callback;
    public final int flags;

    public ListComposableLambda(List items, int count, Function1 callback, int flags) {
        this.items = items;
        this.count = count;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        o_2 composer = (o_2) composerObject;
        ((Integer) changed).intValue();
        // Bit 0 is forced on before r1_2.d, so flags 6 become 7.
        int updatedFlags = r1_2.d(this.flags | 1);
        ColorChipsKt.ColorChipRow(this.items, this.count, this.callback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
