/*
 * Replays SaveForLaterBase.Spacer with the captured int each time it is invoked with a composer.
 */
package shoppingbag.ui;

public final class SpacerLambda implements kotlin.jvm.functions.Function2 {
    public final int screen;

    public SpacerLambda(int screen, int unusedFlags) {
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // screen is passed as data here, not as flags. The changed value is always
        // updateChangedFlags(1).
        SaveForLaterBase.Spacer(this.screen, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
