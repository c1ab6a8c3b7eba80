/*
 * Wraps a price row as a Compose content lambda. The constructor stores the modifier, brand,
 * title, subtitle and price details, and invoke passes them to PlpItemsKt.priceRow in the same
 * order.
 */
package app.plp.items;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pricing.PriceDetails;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class BrandSectionContent implements Function2 {
    public final Modifier modifier;
    public final String brand;
    public final String title;
    public final String subtitle;
    public final PriceDetails content;

    public BrandSectionContent(Modifier modifier, String brand, String title, String subtitle, PriceDetails content, int i) {
        this.modifier = modifier;
        this.brand = brand;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be the Composer in use; any other type fails this cast with a
        // ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // This wrapper uses RecomposeScopeImplKt.updateChangedFlags(1), not 385. changedArg is ignored apart from the cast.
        int irrelevant = RecomposeScopeImplKt.updateChangedFlags(1);
        PlpItemsKt.priceRow(this.modifier, this.brand, this.title, this.subtitle, this.content, composer, irrelevant);
        // A Function2 must return an Object, so Unit is returned.
        return Unit.INSTANCE;
    }
}
