/*
 * Re-renders AccordionBody with the captured modifier, enabled flag, placements, flags, step
 * config, palette, both callbacks and locale data.
 */
package app.cms.ui;

public final class StateContent implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier modifier;

    public final app.cms.modules.AccordionPlacements state;

    public final boolean enabled;

    public final kotlin.jvm.functions.Function3 onChange;

    public final app.cms.modules.ThreeStepConfig config;

    public final locale.LocaleDataProvider extra;

    public final cms.dto.CreditBannerCalculations palette;

    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * This value goes to AccordionBody as an ordinary fourth argument and plays no part in the
     * changed mask.
     */
    public final int flags;

    /**
     * Parameters arrive in the same order AccordionBody takes them, and the trailing int is
     * discarded. onClick and onChange differ in arity, so swapping them does not compile.
     */
    public StateContent(androidx.compose.ui.Modifier modifier, boolean enabled, app.cms.modules.AccordionPlacements state, int flags, app.cms.modules.ThreeStepConfig config, cms.dto.CreditBannerCalculations palette, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function3 onChange, locale.LocaleDataProvider extra, int unused) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = state;
        this.flags = flags;
        this.config = config;
        this.palette = palette;
        this.onClick = onClick;
        this.onChange = onChange;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        // A fixed constant supplies the changed mask on every re-render, whatever the stored flags
        // hold.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(513);
        AccordionComposables.AccordionBody(this.modifier, this.enabled, this.state, this.flags, this.config, this.palette, this.onClick, this.onChange, this.extra, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
