package app.webview.ui;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import k3.o_2;

import pricing.local.PricePerItem;

import app.product.price.ProductPriceKt;

public final class TextLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;


    /**
     * The int argument is ignored; this constructor always sets kind to 1, and only the String
     * constructor gives 0.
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
                o_2 composer = (o_2) obj;
                int i = (Integer) obj2;
                if (composer.q(i & 1, (i & 3) != 2)) {
                    // This branch passes 0 directly, while the other branch passes r1_2.d(1).
                    ScreenComponents.ErrorMessage(str, composer, 0);
                } else {
                    composer.G();
                }
                return Unit.INSTANCE;
            }
            default: {
                PricePerItem pricePerItem = (PricePerItem) this.value;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();

                ProductPriceKt.showPricePerItem(pricePerItem, composer,
                        r1_2.d(1));
                return Unit.INSTANCE;
            }
        }
    }
}
