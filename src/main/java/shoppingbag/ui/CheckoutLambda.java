/*
 * Replays one SaveForLaterBase.Checkout call with a captured modifier, two click handlers and the
 * caller's changed flags each time it is invoked with a composer.
 */
package shoppingbag.ui;

public final class CheckoutLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onSecondaryClick;
    public final int changedFlags;

    public CheckoutLambda(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onSecondaryClick, int changedFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // onClick and onSecondaryClick share the type kotlin.jvm.functions.Function0, so their
        // order here decides which handler is which. changedFlags gets its lowest bit set, e.g. 0
        // becomes 1.
        SaveForLaterBase.Checkout(this.modifier, this.onClick, this.onSecondaryClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
