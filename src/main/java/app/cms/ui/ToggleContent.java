/*
 * Re-renders AccordionSection with the captured expanded state and toggle callback.
 */
package app.cms.ui;

public final class ToggleContent implements kotlin.jvm.functions.Function2 {

    public final boolean expanded;

    public final kotlin.jvm.functions.Function0 onToggle;

    /**
     * Changed mask of the original call; invoke sets its lowest bit before updateChangedFlags, so
     * 8 becomes 9.
     */
    public final int flags;

    public ToggleContent(boolean expanded, kotlin.jvm.functions.Function0 onToggle, int flags) {
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AccordionComposables.AccordionSection(this.expanded, this.onToggle, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
