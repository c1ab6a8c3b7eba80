/*
 * Renders the discount sash for a lite product item. When the group must run, it reads the
 * discount fraction, discount type, further-reduction flags and sash visibility from the captured
 * model and hands them to DiscountSash.showDiscountSash; otherwise skipToGroupEnd keeps the
 * previous output.
 */
package app.plp.items;

import app.plp2.ProductItem;
import app.ui.discount.DiscountSash;
import plp.DiscountType;

public final class DetailsSection implements kotlin.jvm.functions.Function2 {
    public final ProductItem.Lite model;

    public DetailsSection(ProductItem.Lite model) {
        this.model = model;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int changed = (Integer) o2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ProductItem.Lite model = this.model;
            float discountFraction = model.getDiscountFraction();
            DiscountType discountType = model.getDiscountType();
            boolean furtherReductions = model.isFurtherReductions();
            boolean showDiscountSash = model.getShowDiscountSash();
            // The two further-reduction values go in the order isFurtherReductions, then
            // getShowFurtherReductions, ahead of the sash flag.
            DiscountSash.showDiscountSash(discountFraction, discountType, furtherReductions, model.getShowFurtherReductions(), showDiscountSash, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
