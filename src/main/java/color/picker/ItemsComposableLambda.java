/*
 * Re-enters ColorChipsKt.ColorChipRowOrGrid with a captured list, count, two booleans, callback
 * and two flag words, in the form of a Compose restart lambda. The changed int passed to invoke is
 * cast and dropped, so only the stored flags decide what the callee receives.
 */
package color.picker;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        // Bit 0 is always set on the stored flags before RecomposeScopeImplKt.updateChangedFlags, so 6 becomes 7. extraFlags are
        // passed on unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The same List object is handed over on every call, so changes made to it elsewhere show
        // up on the next run. Count is passed as stored and is not checked against the list size
        // here.
        ColorChipsKt.ColorChipRowOrGrid(this.items, this.count, this.enabled, this.visible, this.callback, composer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
