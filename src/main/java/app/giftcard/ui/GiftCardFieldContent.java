/*
 * Holds the full argument set for GiftCardScreens.DateSelectorRow and draws that row whenever it
 * is invoked with a Composer, forwarding each stored value in constructor order.
 */
package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GiftCardFieldContent implements Function2 {
    public final androidx.compose.ui.graphics.Shape layout;
    public final boolean enabled;
    public final Function0 onClick;
    public final String hint;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl modifier;
    public final boolean visible;
    public final Function1 onValueChange;
    public final f3.j6_2 keyboard;
    /**
     * Base flag value captured at construction and reused on every invocation.
     */
    public final int flags;

    public GiftCardFieldContent(androidx.compose.ui.graphics.Shape layout, boolean enabled, Function0 onClick, String hint, androidx.compose.runtime.internal.ComposableLambdaImpl modifier, boolean visible, Function1 onValueChange, f3.j6_2 keyboard, int flags) {
        this.layout = layout;
        this.enabled = enabled;
        this.onClick = onClick;
        this.hint = hint;
        this.modifier = modifier;
        this.visible = visible;
        this.onValueChange = onValueChange;
        this.keyboard = keyboard;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored; the row gets the stored flags with bit 0 forced on instead,
        // e.g. 0 becomes 1 and 6 becomes 7, passed through updateChangedFlags.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        GiftCardScreens.DateSelectorRow(this.layout, this.enabled, this.onClick, this.hint, this.modifier, this.visible, this.onValueChange, this.keyboard, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
