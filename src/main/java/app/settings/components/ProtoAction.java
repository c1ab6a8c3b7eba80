/*
 * Compose restart lambda that redraws ToggleSwitch with the captured modifier, enabled state and
 * change callback whenever its scope recomposes.
 */
package app.settings.components;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ProtoAction implements Function2 {
    public final Modifier key;
    public final boolean enabled;
    public final Function1 callback;
    public final int flags;

    public ProtoAction(Modifier modifier2, boolean z, Function1 function1, int i) {
        this.key = modifier2;
        this.enabled = z;
        this.callback = function1;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // As in the other restart lambdas, the stored flags get their low bit set before
        // updateChangedFlags. The incoming Integer serves only as a null check.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ToggleSwitchKt.ToggleSwitch(this.key, this.enabled, this.callback, composer, changedBits);
        return Unit.INSTANCE;
    }
}
