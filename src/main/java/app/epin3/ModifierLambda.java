/*
 * Composer callback that calls EpinChevronToggle.EpinChevron with the modifier, enabled flag and
 * click action captured at construction.
 */
package app.epin3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ModifierLambda implements Function2 {
    public ModifierLambda(int changed, Function0 onClick, Modifier modifier, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // EpinChevron takes the flags and composer first, then onClick, modifier and enabled, an
        // order unlike this constructor's. The stored flags get bit 1 ORed in before
        // updateChangedFlags.
        EpinChevronToggle.EpinChevron(
            RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, onClick, modifier, enabled
        );
        return Unit.INSTANCE;
    }
}
