/*
 * Composable body that shows the spec list for the pager's current page. On each run it picks the
 * entry of pages at the current page index, treats it as a List, and hands it with the captured
 * text to PlpItemComponents.SpecList. The modifier is full width, tagged "plp-item-detailed_price"
 * and padded with TextDefaults.spacing.
 */
package app.plp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.foundation.layout.SizeKt;

import layout.PaddingModifiers;

import pager.ProductListState;

import androidx.compose.ui.platform.TestTagKt;

import androidx.compose.runtime.Composer;

import typography.TextDefaults;

import androidx.compose.ui.Modifier;

public final class DetailedPriceContent implements Function2 {
    public final List pages;
    public final ProductListState productListState;
    public final String text;

    public DetailedPriceContent(List list, ProductListState productListState, String str) {
        this.pages = list;
        this.productListState = productListState;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            float f = TextDefaults.spacing;
            Modifier tagged = TestTagKt.testTag(PaddingModifiers.padding(Modifier.Companion, 0.0f, f, 0.0f, 0.0f, 13), "plp-item-detailed_price");
            Modifier priceModifier = SizeKt.fillMaxWidth(tagged, 1.0f);
            // The current page must be a valid index into pages: for example, current page 2 with
            // three entries uses the third list, while a pages list with two or fewer entries
            // would make get throw.
            List list = (List) this.pages.get(this.productListState.getCurrentPage());
            PlpItemComponents.SpecList(0, this.text, list, composer, priceModifier);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
