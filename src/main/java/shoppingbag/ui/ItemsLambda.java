/*
 * Holds every argument of one ShoppingBagItemsKt.Items call and replays that call each time it is
 * invoked with a composer. The arguments are a modifier, a SectionState, the actions object, a
 * selection flag and four callbacks. The last constructor argument is not passed on as data; it
 * feeds the changed flags of the replayed call.
 */
package shoppingbag.ui;

public final class ItemsLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final bagsections.SectionState section;
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions actions;
    public final boolean selected;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function1 type;
    public final kotlin.jvm.functions.Function1 weight;
    public final kotlin.jvm.functions.Function1 onChange;
    /**
     * Used only as changed flags. invoke ORs in 1 and passes the result to updateChangedFlags, so
     * 6 becomes 7 and 7 stays 7.
     */
    public final int screen;

    /**
     * Parameters are stored in the same order that Items takes them, which lets the constructor
     * call be checked against the callee one position at a time.
     */
    public ItemsLambda(androidx.compose.ui.Modifier modifier, bagsections.SectionState section, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions actions, boolean selected, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 type, kotlin.jvm.functions.Function1 weight, kotlin.jvm.functions.Function1 onChange, int screen) {
        this.modifier = modifier;
        this.section = section;
        this.actions = actions;
        this.selected = selected;
        this.onClick = onClick;
        this.type = type;
        this.weight = weight;
        this.onChange = onChange;
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Four kotlin.jvm.functions.Function1 callbacks share one type. Keep the order onClick, type, weight, onChange, or
        // they swap without a compile error.
        ShoppingBagItemsKt.Items(this.modifier, this.section, this.actions, this.selected, this.onClick, this.type, this.weight, this.onChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.screen | 1));
        return kotlin.Unit.INSTANCE;
    }
}
