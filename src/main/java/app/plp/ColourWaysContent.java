/*
 * Composable body with two behaviours chosen by kind, which each constructor fixes. The (List,
 * ProductListState) constructor sets kind 0, and invoke then draws the colourway slider tagged
 * "plp-item-colour-ways", skipping when the flags allow. The (int, String, Function1) constructor
 * sets kind 1, and invoke shows FilterBrandView with the string and callback. first and second
 * hold different types per kind, so they are cast according to kind at call time.
 */
package app.plp;

import app.brands.FilterBrandViewKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import java.util.List;

import pager.ProductListState;

import androidx.compose.ui.platform.TestTagKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ColourWaysContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ColourWaysContent(int i, String str, Function1 function1) {
        this.kind = 1;
        this.first = str;
        this.second = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the default branch, which reads first as a String and second
        // as a Function1.
        switch (this.kind) {
            case 0:
                ProductListState productListState = (ProductListState) this.first;
                List list = (List) this.second;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ColourwaySliderKt.ColourwaySlider(TestTagKt.testTag(Modifier.Companion, "plp-item-colour-ways"), productListState, list, composer, 6);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                String str = (String) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer2 = (Composer) obj;
                // This branch ignores the incoming flags and passes a fixed value through
                // updateChangedFlags, so it never skips.
                FilterBrandViewKt.FilterBrandView(RecomposeScopeImplKt.updateChangedFlags(1), str, composer2, function1);
                break;
        }
        return Unit.INSTANCE;
    }

    public ColourWaysContent(List list, ProductListState productListState) {
        this.kind = 0;
        this.first = productListState;
        this.second = list;
    }
}
