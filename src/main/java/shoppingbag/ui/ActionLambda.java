/*
 * Holds the arguments for one SaveForLaterBase.Action call and replays that call each time it is
 * invoked as a kotlin.jvm.functions.Function2 with a composer.
 */
package shoppingbag.ui;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final int value;
    public final boolean itemDetails;

    public ActionLambda(int value, int unusedFlags, boolean itemDetails) {
        this.value = value;
        this.itemDetails = itemDetails;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The changed value is fixed: updateChangedFlags(49) is passed on every invoke.
        SaveForLaterBase.Action(this.value, this.itemDetails, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
        return kotlin.Unit.INSTANCE;
    }
}
