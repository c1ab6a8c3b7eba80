/*
 * Replays one PriceSelectorKt.PriceOptionRow call with a captured checked flag and price option.
 */
package app.giftcard.ui;

import giftcard.GiftCardValue;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemToggleContent implements Function2 {
    public final boolean checked;
    public final GiftCardValue item;
    public final int flags;

    public ItemToggleContent(boolean checked, GiftCardValue item, int flags) {
        this.checked = checked;
        this.item = item;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The stored flags get bit 0 forced on before updateChangedFlags, and the incoming changed
        // int is ignored, so flags 0 and flags 1 give the same mask.
        PriceSelectorKt.PriceOptionRow(this.checked, this.item, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
