/*
 * Draws colour chips for a Standard product, but only when that product uses the sofa layout. When
 * the group must run, the sofa branch maps each colourway entry to its colourway value and draws
 * ColourChips with the shared ProductListState. The other branch leaves an empty group.
 * ColourWaysListContent takes the opposite choice on the same flag, so when both are used for one
 * item exactly one of chips and slider appears.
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

public final class ColourChipsListContent implements Function2 {
    public final ProductItem.Standard state;
    public final ProductListState productState;

    public ColourChipsListContent(ProductItem.Standard state, ProductListState productState) {
        this.state = state;
        this.productState = productState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            ProductItem.Standard standard = this.state;
            // Each branch opens its own replace group, so when isSofaLayout flips, the old content
            // is replaced and not matched by position.
            if (standard.isSofaLayout) {
                composer.startReplaceGroup(-804492828);
                Modifier base = Modifier.Companion;
                Modifier padded = PaddingModifiers.padding(base, 0.0f, 8, 0.0f, 4, 5);
                Modifier tagged = TestTagKt.testTag(padded, "plp-item-colour-chips");
                Iterable colorWays = standard.colorWays;
                // The list is sized from colorWays when it is a Collection and from 10 otherwise,
                // then filled in source order.
                ArrayList colours = new ArrayList(CollectionsKt.collectionSizeOrDefault(colorWays, 10));
                for (ProductItem2.Standard colour : (Iterable<ProductItem2.Standard>) colorWays) {
                    colours.add(colour.colourway);
                }
                ColourChipsKt.ColourChips(tagged, this.productState, colours, 0.0f, 0.0f, composer, 6);
                composer.endReplaceGroup();
            } else {
                // A non-sofa layout gets only an empty group here; ColourWaysListContent draws the
                // slider in that case.
                composer.startReplaceGroup(-804149751);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
