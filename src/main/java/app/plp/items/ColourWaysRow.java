/*
 * Draws the colourway slider for a Bundle2 product. When the group must run, it turns the
 * product's colourway entries into a list of their colourway values, in order. It then passes that
 * list and the ProductListState to ColourwaySlider under a tagged modifier. There is no layout
 * check, so the slider is always drawn when run.
 */
package app.plp.items;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import app.plp.ColourwaySliderKt;
import app.plp2.ProductItem;
import app.plp2.ProductItem2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.TestTagKt;
import state.ProductListState;
import androidx.compose.ui.Modifier;

public final class ColourWaysRow implements Function2 {
    public final ProductListState state;
    public final ProductItem.Bundle2 productState;

    public ColourWaysRow(ProductListState state, ProductItem.Bundle2 productState) {
        this.state = state;
        this.productState = productState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            Modifier base = Modifier.Companion;
            Modifier tagged = TestTagKt.testTag(base, "plp-item-colour-ways");
            Iterable colorWays = this.productState.colorWays;
            // For example, a Bundle2 item with four colourways gives a list of capacity 4 holding
            // four colourway values.
            ArrayList colours = new ArrayList(CollectionsKt.collectionSizeOrDefault(colorWays, 10));
            for (ProductItem2.Bundle2 colour : (Iterable<ProductItem2.Bundle2>) colorWays) {
                colours.add(colour.colourway);
            }
            // An empty colorWays still calls ColourwaySlider, with an empty list.
            ColourwaySliderKt.ColourwaySlider(tagged, this.state, colours, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
