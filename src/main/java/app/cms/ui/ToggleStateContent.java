/*
 * Re-renders PlacementRows with the captured enabled flag, placements, click and change callbacks,
 * and locale data.
 */
package app.cms.ui;

public final class ToggleStateContent implements kotlin.jvm.functions.Function2 {

    public final boolean enabled;

    public final app.cms.modules.AccordionPlacements state;

    public final kotlin.jvm.functions.Function0 onClick;

    public final kotlin.jvm.functions.Function3 onChange;

    /**
     * Holds a LocaleDataProvider, not a Compose Modifier; it goes to PlacementRows as the fifth
     * argument.
     */
    public final locale.LocaleDataProvider modifier;

    public final int flags;

    public ToggleStateContent(boolean enabled, app.cms.modules.AccordionPlacements state, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function3 onChange, locale.LocaleDataProvider modifier, int flags) {
        this.enabled = enabled;
        this.state = state;
        this.onClick = onClick;
        this.onChange = onChange;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        // Setting the lowest bit turns a stored 0 into 1, for example, before updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AccordionComposables.PlacementRows(this.enabled, this.state, this.onClick, this.onChange, this.modifier, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
