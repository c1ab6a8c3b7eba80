/*
 * Replays PlpItemKt2.FavouritesItem with the stored enabled flag, action callback and modifier,
 * ignoring the changed value given to invoke.
 */
package app.plp.items;

public final class PlpHeaderSection implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onAction;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The constructor's parameter order differs from the call's order, so callers pass the
     * callback before the modifier and the flag last.
     */
    public PlpHeaderSection(int flags, kotlin.jvm.functions.Function0 onAction, androidx.compose.ui.Modifier modifier, boolean enabled) {
        this.enabled = enabled;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        PlpItemKt2.FavouritesItem(enabled, onAction, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
