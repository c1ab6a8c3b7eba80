/*
 * Draws GiftCardDetailsSheetKt.TownField from a stored form field, label and click callback when
 * invoked with a Composer, ignoring the int it receives.
 */
package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.dranoto.FormField;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GiftCardHeaderContent implements Function2 {
    public final FormField style;
    public final String label;
    public final Function1 onClick;
    public final int flags;

    public GiftCardHeaderContent(FormField style, String label, Function1 onClick, int flags) {
        this.style = style;
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags are sent with bit 0 set, so a stored 0 arrives as 1 before
        // updateChangedFlags adjusts it.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        GiftCardDetailsSheetKt.TownField(this.style, this.label, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
