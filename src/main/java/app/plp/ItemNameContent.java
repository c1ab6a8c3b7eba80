/*
 * Composable body with two uses chosen by the constructor. The constructor taking a list, pager
 * state, modifier, category and summary sets kind 0; invoke then shows the product title as
 * body-style text, full width and tagged "plp-item-name", with a padding value and a line setting
 * that depend on the current page's data and the category. The constructor taking five functions
 * plus an int sets kind 1; invoke then passes those functions to StoreScaffold. The five untyped
 * fields are cast according to kind on every call.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import java.util.Collection;

import java.util.List;

import androidx.compose.foundation.layout.SizeKt;

import layout.PaddingModifiers;

import pager.ProductListState;

import androidx.compose.ui.platform.TestTagKt;

import product.category.ProductCategory;

import androidx.compose.runtime.Composer;

import store.StoreScaffoldKt;

import app.plp2.ProductSummary;

import app.theme.ThemeShapes;

import app.theme.ThemeUtils;

import app.text.TextKt;

import androidx.compose.ui.Modifier;

public final class ItemNameContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ItemNameContent(List list, ProductListState productListState, Modifier modifier, ProductCategory productCategory, ProductSummary productSummary) {
        this.kind = 0;
        this.first = list;
        this.second = productListState;
        this.third = modifier;
        this.fourth = productCategory;
        this.fifth = productSummary;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Used only in kind 0: it is 2 for the SOFA and BUNDLE categories and 1 otherwise, and it
        // is passed to Text.
        int lineSpan;
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                List list = (List) this.first;
                ProductListState productListState = (ProductListState) this.second;
                Modifier modifier2 = (Modifier) this.third;
                ProductCategory productCategory = (ProductCategory) this.fourth;
                ProductSummary productSummary = (ProductSummary) this.fifth;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    float f = (float) 0;
                    // The entry of list at the current page must be a Collection. When it holds
                    // items, the value in the padding call becomes 8 instead of 0.
                    if (!((Collection) list.get(productListState.getCurrentPage())).isEmpty()) {
                        f = (float) 8;
                    }
                    Modifier padded = PaddingModifiers.padding(Modifier.Companion, 0.0f, f, 0.0f, 0.0f, 13);
                    Modifier nameModifier = SizeKt.fillMaxWidth(TestTagKt.testTag(padded, "plp-item-name"), 1.0f);
                    // Example: a SOFA whose current page has entries gets f = 8 and lineSpan = 2.
                    // A null category matches neither constant and gets lineSpan = 1.
                    if (productCategory == ProductCategory.SOFA || productCategory == ProductCategory.BUNDLE) {
                        lineSpan = 2;
                    } else {
                        lineSpan = 1;
                    }
                    // A null summary and a summary with a null title both end up as an empty
                    // string, so Text always receives a non-null value.
                    String title = productSummary != null ? productSummary.getTitle() : null;
                    if (title == null) {
                        title = "";
                    }
                    String str = title;
                    // The caller's modifier2 is chained after the padding, test tag and fill-width
                    // modifiers.
                    TextKt.Text(str, ((ThemeShapes) composer.consume(ThemeUtils.LocalTypography)).getBodyStyle(), nameModifier.then(modifier2), 0L, 0L, null, 0L, null, null, 0L, 2, false, 2, lineSpan, null, composer, 0, 199680, 155640);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                Function1 function1 = (Function1) this.first;
                Function0 function0 = (Function0) this.second;
                Function0 function02 = (Function0) this.third;
                Function0 function03 = (Function0) this.fourth;
                Function0 function04 = (Function0) this.fifth;
                // Kind 1 does no skip check and passes a fixed value through updateChangedFlags,
                // so the scaffold is called on every invocation.
                StoreScaffoldKt.StoreScaffold(function1, function0, function02, function03, function04, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ItemNameContent(Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.kind = 1;
        this.first = function1;
        this.second = function0;
        this.third = function02;
        this.fourth = function03;
        this.fifth = function04;
    }
}
