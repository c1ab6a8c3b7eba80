/*
 * Captures the arguments of one ProductDetailScreenKt.ProductComponentList call, including two
 * separate changed masks, and replays them when invoke receives a Composer. PriceSectionContent
 * builds the same call directly.
 */
package app.giftcard.ui;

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
import androidx.compose.ui.Modifier;

public final class ItemBlockContent implements Function2 {
    public final u0_2 modifier;
    public final Function1 onSelect;
    public final List items;
    public final Function0 onClick;
    public final Modifier colors;
    public final Map labels;
    public final c3_2 padding;
    public final List options;
    public final ImagePagerData theme;
    public final String title;
    public final boolean enabled;
    public final int flags;
    public final int extraFlags;

    /**
     * Parameters map by position, not by name: modifier2 goes to colors, options to items,
     * options2 to options, and the two trailing ints to flags and extraFlags.
     */
    public ItemBlockContent(Modifier modifier2, c3_2 paddingValues, u0_2 modifier, Function1 function1, List options, Function0 onClick, Map map, List options2, ImagePagerData theme, String str, boolean z, int i, int i2) {
        this.colors = modifier2;
        this.padding = paddingValues;
        this.modifier = modifier;
        this.onSelect = function1;
        this.items = options;
        this.onClick = onClick;
        this.labels = map;
        this.options = options2;
        this.theme = theme;
        this.title = str;
        this.enabled = z;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only flags goes through updateChangedFlags, with bit 0 forced on. extraFlags is passed
        // unchanged as the second mask, so flags 2 becomes updateChangedFlags(3) while extraFlags
        // 2 stays 2.
        int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProductDetailScreenKt.ProductComponentList(this.colors, this.padding, modifier, onSelect, items, onClick, labels, options, theme, title, enabled, (Composer) obj, mask, this.extraFlags);
        return Unit.INSTANCE;
    }
}
