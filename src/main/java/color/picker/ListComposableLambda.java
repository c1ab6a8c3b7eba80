/*
 * Re-enters ColorChipsKt.ColorChipRow with the captured list, count and callback, in the form of a
 * Compose restart lambda whose changed int is unboxed and then ignored.
 */
package color.picker;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // Bit 0 is forced on before RecomposeScopeImplKt.updateChangedFlags, so flags 6 become 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The same List object is passed each time, and count is passed unchecked against the
        // list's size.
        ColorChipsKt.ColorChipRow(this.items, this.count, this.callback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
