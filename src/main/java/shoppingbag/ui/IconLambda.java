/*
 * Replays ShoppingBagBaseComposable.CreditsCardToIngress with the captured CreditBannerState each
 * time it is invoked with a composer.
 */
package shoppingbag.ui;

public final class IconLambda implements kotlin.jvm.functions.Function2 {
    public final credit.CreditBannerState webSafeTitle;

    public IconLambda(credit.CreditBannerState webSafeTitle, int unusedFlags) {
        this.webSafeTitle = webSafeTitle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The changed value is the constant updateChangedFlags(1) on every replay.
        ShoppingBagBaseComposable.CreditsCardToIngress(this.webSafeTitle, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
