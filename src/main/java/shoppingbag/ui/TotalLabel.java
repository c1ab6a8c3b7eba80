/*
 * Replays SaveForLaterBase.Total with a captured PriceState and locale data each time it is
 * invoked with a composer.
 */
package shoppingbag.ui;

public final class TotalLabel implements kotlin.jvm.functions.Function2 {
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.PriceState priceState;
    public final locale.LocaleDataProvider screen;
    public final int changedFlags;

    public TotalLabel(totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.PriceState priceState, locale.LocaleDataProvider screen, int changedFlags) {
        this.priceState = priceState;
        this.screen = screen;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // changedFlags gets its lowest bit set before updateChangedFlags, e.g. 4 becomes 5. The
        // fields are final, so every replay gets the same result.
        SaveForLaterBase.Total(this.priceState, this.screen, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
