/*
 * Draws GiftCardDetailsSheetKt.RecipientAddressLine1Field from a stored enabled flag, form field,
 * label and two callbacks when invoked with a Composer.
 */
package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.dranoto.FormField;

public final class GiftCardSectionContent implements Function2 {
    public final boolean enabled;
    public final FormField style;
    public final String label;
    public final Function1 onClick;
    public final Function1 onValueChange;

    /**
     * The trailing int is accepted but not stored, so it has no effect on what is drawn.
     */
    public GiftCardSectionContent(boolean enabled, FormField style, String label, Function1 onClick, Function1 onValueChange, int i) {
        this.enabled = enabled;
        this.style = style;
        this.label = label;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags sent come from a fixed constant, not from the constructor int or the incoming
        // int, so every invocation passes the same value.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(27649);
        GiftCardDetailsSheetKt.RecipientAddressLine1Field(this.enabled, this.style, this.label, this.onClick, this.onValueChange, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
