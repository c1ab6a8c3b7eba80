/*
 * Holds a modifier, a theme, three view models, a store, a product category and a changed mask,
 * and passes them to ProductDetailScreenKt.PurchaseDetails each time it is invoked with a
 * composer. The composer comes from the first argument; the second is only type-checked.
 */
package app.giftcard.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import h2.ThemeSpec;
import app.dranoto.GiftCardDetailsViewModel;
import app.dranoto.PdpGiftCardStore;
import app.dranoto.PdpGiftCardViewModel;
import app.dranoto.PostcodeViewModel;
import androidx.compose.runtime.Composer;
import product.category.ProductCategory;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class InputFieldComposable implements Function2 {
    public final Modifier params;
    public final ThemeSpec style;
    public final PdpGiftCardViewModel flag;
    public final PostcodeViewModel keyboard;
    public final GiftCardDetailsViewModel colors;
    public final PdpGiftCardStore shape;
    public final ProductCategory content;
    /**
     * Mask captured at construction; it is the only source of the flags given to PurchaseDetails.
     */
    public final int changed;

    public InputFieldComposable(Modifier params, ThemeSpec style, PdpGiftCardViewModel flag,
                         PostcodeViewModel keyboard, GiftCardDetailsViewModel colors,
                         PdpGiftCardStore shape, ProductCategory content, int changed) {
        this.params = params;
        this.style = style;
        this.flag = flag;
        this.keyboard = keyboard;
        this.colors = colors;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // OR-ing in 1 sets the lowest bit, so a stored mask of 0 becomes 1 and a mask of 6 becomes
        // 7 before updateChangedFlags adjusts it.
        int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ProductDetailScreenKt.PurchaseDetails(params, style, flag, keyboard, colors,
                shape, content, composer, i);
        return Unit.INSTANCE;
    }
}
