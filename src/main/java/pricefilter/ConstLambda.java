package pricefilter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Re-invokes showResetButton with the captured modifier and reset action.
 */
public final class ConstLambda implements Function2 {
    public final Function0 onReset;
    public final Modifier modifier;

    public ConstLambda(Modifier modifier2, Function0 function0, int i) {
        this.modifier = modifier2;
        this.onReset = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed are always 1.
        PriceRangeFilter.showResetButton(this.modifier, this.onReset, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
