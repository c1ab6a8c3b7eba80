/*
 * Re-enters ColorSectionKt.ColorLabelSection with the color selector, action, enabled flag and
 * callback captured at construction. It has the form of a Compose restart lambda: a Composer plus
 * a changed int that is cast and otherwise ignored.
 */
package color.picker;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.pdp.state.PdpState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemComposableLambda implements Function2 {
    public final PdpState.ColorSelector item;
    public final Function0 action;
    public final boolean enabled;
    public final Function1 callback;
    public final int flags;

    public ItemComposableLambda(PdpState.ColorSelector item, Function0 action, boolean enabled, Function1 callback, int flags) {
        this.item = item;
        this.action = action;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        // Bit 0 is forced on before RecomposeScopeImplKt.updateChangedFlags, so flags 2 become 3.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The current composer and the adjusted flags follow the captured arguments, so from one
        // call to the next only the Composer can differ.
        ColorSectionKt.ColorLabelSection(this.item, this.action, this.enabled, this.callback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
