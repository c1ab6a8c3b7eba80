/*
 * Re-enters ColorSwatchItemKt.ColorSwatchItem with a captured enabled flag and Color2, in the form
 * of a Compose restart lambda whose changed int is unboxed and then ignored.
 */
package color.picker;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import pricing.local.Color2;

import kotlin.jvm.functions.Function2;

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
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // Bit 0 is set before updateChangedFlags, so stored flags 0 become 1 and 1 stays 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ColorSwatchItemKt.ColorSwatchItem(this.enabled, this.state, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
