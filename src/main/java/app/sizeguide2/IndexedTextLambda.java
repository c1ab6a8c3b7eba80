/*
 * One-argument callback with two behaviours chosen by kind. Kind 0 writes a Boolean into the view
 * model's logoVisible holder; any other kind maps a list index to that product's image text.
 */
package app.sizeguide2;

import app.plp2.ProductSummary;

import kotlin.Unit;

import java.util.List;

import sizingguide.SizingGuideViewModel;

import kotlin.jvm.functions.Function1;

import w00.k1_2;

public final class IndexedTextLambda implements Function1 {
    public final int kind;
    public final Object items;

    public IndexedTextLambda(Object items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                SizingGuideViewModel viewModel = (SizingGuideViewModel)this.items;
                Boolean visible = (Boolean)value;
                // The getClass calls here and below throw NullPointerException on a null value or
                // a null holder, before l is reached.
                visible.getClass();
                k1_2 logoVisible = viewModel.logoVisible;
                logoVisible.getClass();
                logoVisible.l(null, visible);
                return Unit.INSTANCE;
            default:
                List list = (List)this.items;
                int it = (Integer)value;
                // Falls back to an empty string when the list, the element at the index, or its
                // image is null. An index outside the list is not caught and throws from get.
                Object result = "";
                if (list != null) {
                    ProductSummary productSummary = (ProductSummary)list.get(it);
                    if (productSummary != null) {
                        String image = productSummary.getItemImage();
                        if (image != null) {
                            result = image;
                        }
                    }
                }
                return result;
        }
    }
}
