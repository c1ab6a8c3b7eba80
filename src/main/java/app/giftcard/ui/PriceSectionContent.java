/*
 * Draws a ProductDetailScreenKt.ProductComponentList with fixed padding and the selected design's
 * id, unless the Composer skips. Unlike ItemBlockContent, it builds the padding and mask itself
 * rather than replaying stored ones.
 */
package app.giftcard.ui;

import giftcard.GiftCardDesignOption;
import app.pdp.state.ImagePagerData;
import h2.c3_2;
import layout.u0_2;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PriceSectionContent implements Function2 {
    public final u0_2 modifier;
    public final List options;
    public final List items;
    public final Map labels;
    public final ImagePagerData theme;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final GiftCardDesignOption selectedItem;
    public final boolean enabled;

    public PriceSectionContent(u0_2 modifier, List<GiftCardDesignOption> options, List<GiftCardDesignOption> items, Map<GiftCardDesignOption, String> labels, ImagePagerData theme, Function0<Unit> onClick, Function1<? super GiftCardDesignOption, Unit> onSelect, GiftCardDesignOption selectedItem, boolean enabled) {
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.options = options;
        this.onClick = onClick;
        this.labels = labels;
        this.items = items;
        this.theme = theme;
        this.selectedItem = selectedItem;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changedBits = (int) changedValue;
        // When the low two bits of the changed int equal 2, the Composer may skip the whole list.
        if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
            float horizontal = 16;
            // The same 16 is passed for all four c3_2 arguments.
            c3_2 paddingValues = new c3_2(horizontal, horizontal, horizontal, horizontal);
            GiftCardDesignOption selectedItem = this.selectedItem;
            // With nothing selected, the id slot gets null.
            String itemId = selectedItem != null ? selectedItem.id : null;
            // this.options fills the slot where ItemBlockContent puts its items, this.items fills
            // the slot for its options, and the id goes into the title slot. The first mask is a
            // fixed value and the second mask is 0.
            ProductDetailScreenKt.ProductComponentList(androidx.compose.ui.Modifier.Companion, paddingValues, modifier, onSelect, options, onClick, labels, items, theme, itemId, enabled, composer, 134217776, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
