/*
 * Replays PlpItemKt.showPrice with the stored modifier, three strings, selection flag and label,
 * deriving its changed flags from the stored flags field.
 */
package app.plp.items;

public final class PlpTitleSection implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final boolean selected;
    public final String label;
    public final int flags;

    public PlpTitleSection(androidx.compose.ui.Modifier modifier, String title, String subtitle, String caption, boolean selected, String label, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.selected = selected;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // OR-ing 1 sets the lowest bit before conversion; for example, stored flags of 0 become 1
        // and flags of 4 become 5.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PlpItemKt.showPrice(modifier, title, subtitle, caption, selected, label, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
