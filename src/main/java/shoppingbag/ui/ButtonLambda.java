/*
 * Replays a BagHeaderKt.DeliveryFilterBank call with the captured kotlin.jvm.functions.Function0
 * each time it is invoked with a composer.
 */
package shoppingbag.ui;

public final class ButtonLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 webSafeTitle;
    public final int screen;

    public ButtonLambda(int screen, kotlin.jvm.functions.Function0 webSafeTitle) {
        this.webSafeTitle = webSafeTitle;
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // screen is used here only as changed flags. The | 1 sets its lowest bit, so for example 4
        // becomes 5 before updateChangedFlags.
        BagHeaderKt.DeliveryFilterBank(this.webSafeTitle, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.screen | 1));
        return kotlin.Unit.INSTANCE;
    }
}
