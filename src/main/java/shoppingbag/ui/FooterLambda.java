/*
 * Replays a BagFooterKt.BagFooter call with three captured strings and a nullable Boolean each
 * time it is invoked with a composer.
 */
package shoppingbag.ui;

public final class FooterLambda implements kotlin.jvm.functions.Function2 {
    public final String type;
    public final String weight;
    public final Boolean enabled;
    public final String screen;

    public FooterLambda(int unusedFlags, Boolean enabled, String type, String weight, String screen) {
        this.type = type;
        this.weight = weight;
        this.enabled = enabled;
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // type, weight and screen are all String, so this order must match BagFooter's parameters.
        // enabled goes third here, although it is second in the constructor. The changed value is
        // always updateChangedFlags(7).
        BagFooterKt.BagFooter(this.type, this.weight, this.enabled, this.screen, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
        return kotlin.Unit.INSTANCE;
    }
}
