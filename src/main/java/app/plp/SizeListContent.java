/*
 * Composable body that forwards the two item lists, the product category and the pager state to
 * PlpItemComponents.SizeList, with the composer and a flag value of 0. When the low two bits of
 * changed are 2 and the composer allows skipping, it calls skipToGroupEnd and draws nothing new.
 */
package app.plp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.List;

import pager.ProductListState;

import product.category.ProductCategory;

import androidx.compose.runtime.Composer;

public final class SizeListContent implements Function2 {
    public final List primaryItems;
    public final ProductCategory productCategory;
    public final List secondaryItems;
    public final ProductListState productListState;

    public SizeListContent(List list, ProductCategory productCategory, List list2, ProductListState productListState) {
        this.primaryItems = list;
        this.productCategory = productCategory;
        this.secondaryItems = list2;
        this.productListState = productListState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Both lists are passed as captured, and SizeList gets the whole pager state rather
            // than just its current page.
            PlpItemComponents.SizeList(this.primaryItems, this.productCategory, this.secondaryItems, this.productListState, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
