/*
 * Re-renders the WelraZoBanner section for the captured module, passing the modifier, the module
 * and its selection callback.
 */
package app.cms.ui;

public final class ItemSelectContent implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier modifier;

    public final app.cms.modules.ExternalContentModule item;

    public final kotlin.jvm.functions.Function3 onSelect;

    public final int flags;

    public ItemSelectContent(androidx.compose.ui.Modifier modifier, app.cms.modules.ExternalContentModule item, kotlin.jvm.functions.Function3 onSelect, int flags) {
        this.modifier = modifier;
        this.item = item;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The cast throws ClassCastException for anything but a Composer, and the boxed Integer on
        // the next line must be non-null for unboxing to succeed.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        // Bit 0 is forced on in the stored flags, so 4 becomes 5. The onSelect callback reaches
        // WelraZoBanner unchanged.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        WelraZoBannerSection.WelraZoBanner(this.modifier, this.item, this.onSelect, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
