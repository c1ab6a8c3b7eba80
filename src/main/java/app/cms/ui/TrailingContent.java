/*
 * Re-renders CmsStoreFrontScreen with the captured page id, two modifiers, label and back
 * callback.
 */
package app.cms.ui;

public final class TrailingContent implements kotlin.jvm.functions.Function2 {

    public final String pageId;

    public final androidx.compose.ui.Modifier modifier;

    public final androidx.compose.ui.Modifier contentModifier;

    public final String label;

    public final kotlin.jvm.functions.Function0 onBack;

    /**
     * Changed mask of the original call; invoke sets its lowest bit before updateChangedFlags, so
     * 2 becomes 3.
     */
    public final int flags;

    /**
     * Passed as the last argument of CmsStoreFrontScreen as is, after the changed value.
     */
    public final int flags2;

    /**
     * Two Modifier2 values sit side by side, modifier second and contentModifier third. Swapping them
     * still compiles.
     */
    public TrailingContent(String pageId, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier contentModifier, String label, kotlin.jvm.functions.Function0 onBack, int flags, int flags2) {
        this.pageId = pageId;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.label = label;
        this.onBack = onBack;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // pageId and label are both Strings, so this call depends on their positions staying in
        // step with CmsStoreFrontScreen's parameters.
        CmsStoreFrontScreenKt.CmsStoreFrontScreen(this.pageId, this.modifier, this.contentModifier, this.label, this.onBack, composer, changed, this.flags2);
        return kotlin.Unit.INSTANCE;
    }
}
