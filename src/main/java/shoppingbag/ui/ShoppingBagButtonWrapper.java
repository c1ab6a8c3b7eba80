/*
 * Stores a modifier, an enabled flag and a one-argument click callback, then renders
 * FreeGiftToggle with them each time it is called with a Composer and an int.
 */
package shoppingbag.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import totalplatform.features.shoppingbag.ui.FreeGiftItemKt;

public final class ShoppingBagButtonWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 onClick;

    public ShoppingBagButtonWrapper(Modifier modifier, boolean z, Function1 function1, int i) {
        this.modifier = modifier;
        this.enabled = z;
        this.onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Uses the constant 7 through updateChangedFlags rather than a stored value, so every call
        // sends FreeGiftToggle the same changed bits.
        int iD = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        FreeGiftItemKt.FreeGiftToggle(this.modifier, this.enabled, this.onClick, composer, iD);
        return Unit.INSTANCE;
    }
}
