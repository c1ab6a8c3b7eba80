/*
 * Replays ShoppingBagScreenKt.BagContent with the bag state, two zero-argument actions and the
 * locale data provider each time it is invoked with a Composer.
 */
package shoppingbag.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import locale.LocaleDataProvider;
import shoppingbag.state.BagState;
import totalplatform.features.shoppingbag.ui.ShoppingBagScreenKt;

public final class ShoppingBagScreenContent implements Function2 {
    public final BagState state;
    public final Function0 onBack;
    /**
     * Passed as BagContent's third argument, with onBack as the second.
     */
    public final Function0 onContinue;
    public final LocaleDataProvider localeDataProvider;

    public ShoppingBagScreenContent(BagState bagState, Function0 function0, Function0 function02, LocaleDataProvider localeDataProvider, int i11) {
        this.state = bagState;
        this.onBack = function0;
        this.onContinue = function02;
        this.localeDataProvider = localeDataProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Changed bits are always the constant 1, independent of the int passed to invoke.
        int i11 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ShoppingBagScreenKt.BagContent(this.state, this.onBack, this.onContinue, this.localeDataProvider, composer, i11);
        return Unit.INSTANCE;
    }
}
