/*
 * Re-enters ColorSectionKt.ColorSelector with a captured color selector, two callbacks, an enabled
 * flag and two flag words, in the form of a Compose restart lambda. The changed int handed to
 * invoke is cast and then ignored.
 */
package color.picker;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.pdp.state.PdpState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageComposableLambda implements Function2 {
    public final PdpState.ColorSelector item;
    public final Function1 onAction;
    public final Function1 onSelect;
    public final boolean enabled;
    public final int flags;
    public final int extraFlags;

    public PageComposableLambda(PdpState.ColorSelector item, Function1 onAction, Function1 onSelect, boolean enabled, int flags, int extraFlags) {
        this.item = item;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        // Only flags get bit 0 forced on before RecomposeScopeImplKt.updateChangedFlags. extraFlags reach ColorSelector unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // onAction and onSelect are both Function1 and are passed in stored order; swapping them
        // at construction compiles but exchanges what each parameter position receives.
        ColorSectionKt.ColorSelector(this.item, this.onAction, this.onSelect, this.enabled, composer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
