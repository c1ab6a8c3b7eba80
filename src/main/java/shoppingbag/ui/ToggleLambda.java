/*
 * Replays BagHeaderKt.DeliveryFilterBankAccount with a captured BagState, a
 * kotlin.jvm.functions.Function0 and locale data each time it is invoked with a composer.
 */
package shoppingbag.ui;

public final class ToggleLambda implements kotlin.jvm.functions.Function2 {
    public final shoppingbag.state.BagState state;
    public final kotlin.jvm.functions.Function0 screen;
    public final locale.LocaleDataProvider onBack;
    public final int changedFlags;

    public ToggleLambda(shoppingbag.state.BagState state, kotlin.jvm.functions.Function0 screen, locale.LocaleDataProvider onBack, int changedFlags) {
        this.state = state;
        this.screen = screen;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Fields are passed in the order they are declared. changedFlags gets its lowest bit set,
        // so 0 becomes 1 before updateChangedFlags.
        BagHeaderKt.DeliveryFilterBankAccount(this.state, this.screen, this.onBack, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
