/*
 * Two composable callbacks selected by kind, which the constructor fixes. A String shows
 * ScreenComponents.ErrorMessage, and a PricePerItem shows ProductPriceKt.showPricePerItem. The
 * String branch honours the changed bits through Composer.shouldExecute and skips its group
 * otherwise. The PricePerItem branch always draws.
 */
package app.webview.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import pricing.local.PricePerItem;

import app.product.price.ProductPriceKt;

public final class TextLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;


    /**
     * The int argument is ignored; this constructor always sets kind 1.
     */
    public TextLambda(PricePerItem value, int kind) {
        this.kind = 1;

        this.value = value;
    }


    public TextLambda(String value) {
        kind = 0;

        this.value = value;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                String str = (String) this.value;
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                // With i = 2 the group may be skipped; with i = 1 or i = 3 ErrorMessage runs.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // This branch passes 0 directly, while the other branch passes RecomposeScopeImplKt.updateChangedFlags(1).
                    ScreenComponents.ErrorMessage(str, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                PricePerItem pricePerItem = (PricePerItem) this.value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();

                ProductPriceKt.showPricePerItem(pricePerItem, composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
