/*
 * A function taking a Composer and an int that calls NetworkDetailScreenKt.BackButtonBar again
 * with the two captured callbacks.
 */
package app.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PairedRender implements Function2 {
    public final Function0 first;
    public final Function0 second;

    public PairedRender(final Function0 first, final Function0 second, int n) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // The callbacks keep their constructor order, and the flags come from
        // updateChangedFlags(1) rather than the incoming int.
        o2 = RecomposeScopeImplKt.updateChangedFlags(1);
        NetworkDetailScreenKt.BackButtonBar(this.first, this.second, composer, (int)o2);
        return Unit.INSTANCE;
    }
}
