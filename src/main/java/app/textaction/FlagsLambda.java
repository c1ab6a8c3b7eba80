/*
 * Forwards a Compose call to StateBinder.bindSlot with the captured slot index, id and flags, so
 * the runtime can rerun the same binding. The second argument must unbox as an Integer, and its
 * value is not used.
 */
package app.textaction;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class FlagsLambda implements Function2 {
    public final int slotIndex;
    public final long id;
    public final int flags;

    public FlagsLambda(int slotIndex, int flags, long id) {
        this.slotIndex = slotIndex;
        this.id = id;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object builder, Object value) {
        Composer composer = (Composer) builder;
        ((Integer) value).intValue();
        // The lowest bit is always set. For example, flags 4 is passed to RecomposeScopeImplKt.updateChangedFlags as 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The constructor takes flags before id, while bindSlot takes id and then the composer, so
        // argument order differs between the two.
        StateBinder.bindSlot(slotIndex, id, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
