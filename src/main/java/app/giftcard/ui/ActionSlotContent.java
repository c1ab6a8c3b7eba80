/*
 * Replays one GiftCardDetailsSheetKt.AddressLinkButton call as a Composable function value. The
 * constructor captures slotIndex and content, and invoke passes them on with the Composer it
 * receives and a fixed mask built by updateChangedFlags.
 */
package app.giftcard.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionSlotContent implements Function2 {
    public final Function0 content;
    public final int slotIndex;

    /**
     * The middle int is accepted but never stored.
     */
    public ActionSlotContent(int i, int i2, Function0 function0) {
        (this.slotIndex) = i;
        (this.content) = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        GiftCardDetailsSheetKt.AddressLinkButton((this.slotIndex), (this.content), (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
