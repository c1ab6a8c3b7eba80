/*
 * Composable body that draws the colourway slider for the captured list and pager state, tagged
 * "plp-item-colour-ways". It skips when the caller reports no change and the composer allows it.
 */
package app.plp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.List;

import pager.ProductListState;

import androidx.compose.ui.platform.TestTagKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ColourWaysRowContent implements Function2 {
    public final ProductListState productListState;
    public final List colourWays;

    public ColourWaysRowContent(List list, ProductListState productListState) {
        this.productListState = productListState;
        this.colourWays = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The composer is passed along so the slider composes inside this body's group; the
            // list and pager state go in unchanged.
            ColourwaySliderKt.ColourwaySlider(TestTagKt.testTag(Modifier.Companion, "plp-item-colour-ways"), this.productListState, this.colourWays, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
