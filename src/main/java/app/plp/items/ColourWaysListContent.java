/*
 * Draws the colourway slider for a Standard product, but only when it does not use the sofa
 * layout. When the group must run, the non-sofa branch maps each colourway entry to its colourway
 * value and passes that list and the shared ProductListState to ColourwaySlider. The sofa branch
 * leaves an empty group, because ColourChipsListContent draws chips in that case.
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

public final class ColourWaysListContent implements Function2 {
    public final ProductItem.Standard state;
    public final ProductListState productState;

    public ColourWaysListContent(ProductItem.Standard state, ProductListState productState) {
        this.state = state;
        this.productState = productState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            ProductItem.Standard standard = this.state;
            // Separate replace-group keys for the two branches mean a change of layout replaces
            // the content and does not reuse it.
            if (standard.isSofaLayout) {
                composer.startReplaceGroup(-119996822);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-120263980);
                Modifier base = Modifier.Companion;
                // Only the test tag is applied; unlike the chips path, no padding is added.
                Modifier tagged = TestTagKt.testTag(base, "plp-item-colour-ways");
                Iterable colorWays = standard.colorWays;
                // Capacity is the colourway count when colorWays is a Collection, and 10
                // otherwise.
                ArrayList colours = new ArrayList(CollectionsKt.collectionSizeOrDefault(colorWays, 10));
                for (ProductItem2.Standard colour : (Iterable<ProductItem2.Standard>) colorWays) {
                    colours.add(colour.colourway);
                }
                ColourwaySliderKt.ColourwaySlider(tagged, this.productState, colours, composer, 6);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
