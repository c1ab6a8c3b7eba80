/*
 * Re-enters ColorSectionKt.ColorList with the captured color selector, action, two booleans and
 * callback, in the form of a Compose restart lambda. The changed int it receives is unboxed but
 * not used; only the stored flags are passed on.
 */
package color.picker;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.pdp.state.PdpState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemToggleComposableLambda implements Function2 {
    public final PdpState.ColorSelector item;
    public final Function0 action;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 callback;
    public final int flags;

    public ItemToggleComposableLambda(PdpState.ColorSelector item, Function0 action, boolean enabled, boolean visible, Function1 callback, int flags) {
        this.item = item;
        this.action = action;
        this.enabled = enabled;
        this.visible = visible;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // Bit 0 is forced on before RecomposeScopeImplKt.updateChangedFlags, so flags 8 become 9.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Both booleans are passed in stored order, enabled before visible; swapping them at
        // construction still compiles but changes which value ColorList sees in each position.
        ColorSectionKt.ColorList(this.item, this.action, this.enabled, this.visible, this.callback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
