/*
 * Holds the arguments for one PriceSelectorKt.PriceSelectorSheet call and replays them each time
 * invoke receives a Composer, passing a fixed mask from updateChangedFlags instead of the incoming
 * changed int.
 */
package app.giftcard.ui;

import giftcard.GiftCardValue;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ItemListContent implements Function2 {
    public final List items;
    public final Modifier colors;
    public final Function1 onSelect;
    public final GiftCardValue selectedItem;
    public final Function0 onClose;

    /**
     * The Modifier is stored as colors, and the trailing int is accepted but not stored.
     */
    public ItemListContent(Modifier modifier2, List<? extends GiftCardValue> items, GiftCardValue selectedItem, Function1<? super GiftCardValue, Unit> onSelect, Function0<Unit> onClose, int i) {
        this.colors = modifier2;
        this.items = items;
        this.selectedItem = selectedItem;
        this.onSelect = onSelect;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // selectedItem is whatever the caller gave, null included, and it is passed on without
        // checks.
        PriceSelectorKt.PriceSelectorSheet(this.colors, items, selectedItem, onSelect, onClose, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
