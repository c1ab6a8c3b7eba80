/*
 * Compose restart lambda that calls ActionButton again with the captured route, click handler and
 * modifier whenever its scope recomposes.
 */
package app.settings.components;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class DispatchAction implements Function2 {
    public final Modifier label;
    public final String route;
    public final Function0 onClick;
    public final int flags;

    public DispatchAction(int i, String str, Function0 function0, Modifier modifier2) {
        this.label = modifier2;
        this.route = str;
        this.onClick = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get their low bit set and pass through updateChangedFlags. The Integer
        // argument is only null-checked and is not otherwise used.
        ActionButtonKt.ActionButton(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.route, composer, this.onClick, this.label);
        return Unit.INSTANCE;
    }
}
