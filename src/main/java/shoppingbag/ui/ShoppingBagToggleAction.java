/*
 * Maps a boolean captured at construction to a ShoppingBagAction and sends it to onResult on each
 * invoke.
 */
package shoppingbag.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import totalplatform.features.shoppingbag.ui.ShoppingBagAction;

public final class ShoppingBagToggleAction implements Function0 {
    public final Function1 onResult;
    public final boolean enabled;

    public ShoppingBagToggleAction(boolean z, Function1 function1) {
        this.onResult = function1;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // true sends Remove and false sends AddToBag, and the same singleton instance is sent
        // every time.
        ShoppingBagAction action = this.enabled ? ShoppingBagAction.Remove.INSTANCE : ShoppingBagAction.AddToBag.INSTANCE;
        this.onResult.invoke(action);
        return Unit.INSTANCE;
    }
}
