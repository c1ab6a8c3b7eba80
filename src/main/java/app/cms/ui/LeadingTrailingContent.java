/*
 * Re-renders ConsentWebPage with the captured title, modifier, click callback and leading and
 * trailing slot functions.
 */
package app.cms.ui;

public final class LeadingTrailingContent implements kotlin.jvm.functions.Function2 {

    public final String title;

    public final androidx.compose.ui.Modifier modifier;

    public final kotlin.jvm.functions.Function0 onClick;

    public final kotlin.jvm.functions.Function1 leading;

    public final kotlin.jvm.functions.Function1 trailing;

    /**
     * The trailing int is dropped. leading and trailing are both Function1, so their order has to
     * be kept in step with ConsentWebPage's parameters by hand.
     */
    public LeadingTrailingContent(String title, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 leading, kotlin.jvm.functions.Function1 trailing, int unused) {
        this.title = title;
        this.modifier = modifier;
        this.onClick = onClick;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        // Only the lowest bit is set here, a fixed value that does not depend on any flags from
        // the caller.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ConsentScreenKt.ConsentWebPage(this.title, this.modifier, this.onClick, this.leading, this.trailing, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
