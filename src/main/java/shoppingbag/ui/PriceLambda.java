/*
 * All fields are final and set once in the constructor. Each invoke with a composer therefore
 * forwards the same modifier, price state, handlers and locale data, and only the composer changes
 * between replays.
 */
package shoppingbag.ui;

/**
 * Replays one SaveForLaterBase.Price call. onClick and onSecondaryClick share the type kotlin.jvm.functions.Function0, so
 * swapping them still compiles but swaps the handlers.
 */
public final class PriceLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.PriceState priceState;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onSecondaryClick;
    public final locale.LocaleDataProvider localeData;
    /**
     * Changed flags from the original call. invoke ORs in 1, so for example 4 becomes 5 before
     * updateChangedFlags.
     */
    public final int changedFlags;

    public PriceLambda(androidx.compose.ui.Modifier modifier, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.PriceState priceState, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onSecondaryClick, locale.LocaleDataProvider localeData, int changedFlags) {
        this.modifier = modifier;
        this.priceState = priceState;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.localeData = localeData;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The composer is the only argument that comes from invoke itself. A first argument that
        // is not a Composer fails this cast with ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        SaveForLaterBase.Price(this.modifier, this.priceState, this.onClick, this.onSecondaryClick, this.localeData, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
