/*
 * Composable body that shows the price row for every category except SUIT and BUNDLE. When the
 * composer must run and the category qualifies, it passes the modifier, the enabled flag, the
 * items and the pager's current page number to PlpItemComponents.PriceRow. For SUIT or BUNDLE it
 * opens an empty group under another key and draws nothing.
 */
package app.plp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.List;

import pager.ProductListState;

import product.category.ProductCategory;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class SuitPriceContent implements Function2 {
    public final ProductCategory productCategory;
    public final Modifier modifier;
    public final boolean enabled;
    public final List items;
    public final ProductListState productListState;

    public SuitPriceContent(ProductCategory productCategory, Modifier modifier, boolean z, List list, ProductListState productListState) {
        this.productCategory = productCategory;
        this.modifier = modifier;
        this.enabled = z;
        this.items = list;
        this.productListState = productListState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // A null category equals neither constant, so it also gets the price row.
            if (this.productCategory != ProductCategory.SUIT && this.productCategory != ProductCategory.BUNDLE) {
                composer.startReplaceGroup(1234775498);
                // The page index is read once per run and passed as an int, so PriceRow sees the
                // page that is current at this composition.
                PlpItemComponents.PriceRow(this.modifier, this.enabled, this.items, this.productListState.getCurrentPage(), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1235057071);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
