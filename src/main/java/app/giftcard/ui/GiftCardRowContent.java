/*
 * Draws GiftCardOptionSheetKt.showConfirmButton for a stored design option with its dismiss and
 * confirm callbacks when invoked with a Composer.
 */
package app.giftcard.ui;

import kotlin.Unit;
import giftcard.GiftCardDesignOption;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GiftCardRowContent implements Function2 {
    public final Function1 onDismiss;
    public final GiftCardDesignOption item;
    public final Function0 onConfirm;
    /**
     * Base flags from construction, never modified.
     */
    public final int flags;

    public GiftCardRowContent(Function1 onDismiss, GiftCardDesignOption item, Function0 onConfirm, int flags) {
        this.onDismiss = onDismiss;
        this.item = item;
        this.onConfirm = onConfirm;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Each call recomputes the flags from the captured value with bit 0 forced on, so repeated
        // invocations always pass the same number.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        GiftCardOptionSheetKt.showConfirmButton(this.onDismiss, this.item, this.onConfirm, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
