/*
 * Composer callback that calls EpinImage with the title, modifier and weight captured at
 * construction.
 */
package app.epin3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {
    public TitleLambda(String title, Modifier modifier, float weight, int changed, int changed1) {
        this.title = title;
        this.modifier = modifier;
        this.weight = weight;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public final String title;
    public final Modifier modifier;
    public final float weight;
    public final int changed;
    public final int changed1;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Only the first flag word gets bit 1 ORed in and goes through updateChangedFlags.
        // changed1 is passed on as stored, and the Integer argument to invoke is ignored after its
        // type check.
        EpinScreenKt.EpinImage(
            title,
            modifier,
            weight,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changed | 1),
            changed1
        );
        return Unit.INSTANCE;
    }
}
