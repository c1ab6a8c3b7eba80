/*
 * Draws GiftCardDetailsSheetKt.PostcodeTooltip with a stored selection callback; the constructor's
 * int argument is discarded.
 */
package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GiftCardLabelContent implements Function2 {
    public final Function1 onSelect;

    public GiftCardLabelContent(int i, Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags are always the constant 1 here, independent of both the incoming int and anything
        // captured.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        GiftCardDetailsSheetKt.PostcodeTooltip(this.onSelect, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
