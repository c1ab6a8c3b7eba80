/*
 * Draws colour chips for a sofa product. When the group must run, it maps each colourway entry of
 * the Sofa item to its colourway value, keeping their order. It then passes that list and the
 * shared ProductListState to ColourChips, under a padded and tagged modifier. Otherwise the group
 * is skipped.
 */
package app.plp.items;

import kotlin.collections.CollectionsKt;
import app.ui.colourchips.ColourChipsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import layout.PaddingModifiers;
import app.plp2.ProductItem;
import app.plp2.ProductItem2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.TestTagKt;
import state.ProductListState;
import androidx.compose.ui.Modifier;

public final class ColourChipsContent implements Function2 {
    public final ProductListState chipsState;
    public final ProductItem.Sofa productState;

    public ColourChipsContent(ProductListState chipsState, ProductItem.Sofa productState) {
        this.chipsState = chipsState;
        this.productState = productState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            Modifier base = Modifier.Companion;
            Modifier padded = PaddingModifiers.padding(base, 0.0f, 8, 0.0f, 4, 5);
            Modifier tagged = TestTagKt.testTag(padded, "plp-item-colour-chips");
            Iterable colorWays = this.productState.colorWays;
            // collectionSizeOrDefault sizes the list to colorWays when that is a Collection and to
            // 10 otherwise; for example, three colourways give a capacity of 3.
            ArrayList colours = new ArrayList(CollectionsKt.collectionSizeOrDefault(colorWays, 10));
            for (ProductItem2.Sofa colour : (Iterable<ProductItem2.Sofa>) colorWays) {
                colours.add(colour.colourway);
            }
            // ColourChips is still called when colorWays is empty, with an empty list.
            ColourChipsKt.ColourChips(tagged, this.chipsState, colours, 0.0f, 0.0f, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
