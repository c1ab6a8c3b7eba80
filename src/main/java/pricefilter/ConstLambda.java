/*
 * Restarts PriceRangeFilter.showResetButton with the modifier and reset callback captured at
 * construction.
 */
package pricefilter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ConstLambda implements Function2 {
    public final Function0 onReset;
    public final Modifier modifier;

    public ConstLambda(Modifier modifier, Function0 onReset, int flags) {
        this.modifier = modifier;
        this.onReset = onReset;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A constant 1 goes to updateChangedFlags, so only bit 0 is set whatever changed value the
        // composer passes in; that argument is cast and then ignored.
        PriceRangeFilter.showResetButton(this.modifier, this.onReset, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
