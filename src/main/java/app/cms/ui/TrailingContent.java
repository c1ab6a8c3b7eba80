package app.cms.ui;

public final class TrailingContent implements kotlin.jvm.functions.Function2 {

    public final String title;

    public final androidx.compose.ui.Modifier modifier;

    public final androidx.compose.ui.Modifier trailing;

    public final String subtitle;

    public final kotlin.jvm.functions.Function0 onClick;

    public final int flags;

    public final int flags2;

    /**
     * Two Modifier2 values sit side by side, modifier second and trailing third. Swapping them
     * still compiles.
     */
    public TrailingContent(String title, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier trailing, String subtitle, kotlin.jvm.functions.Function0 onClick, int flags, int flags2) {
        this.title = title;
        this.modifier = modifier;
        this.trailing = trailing;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        // Only flags gets bit 0. flags2 is passed after the composer unchanged.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CmsStoreFrontScreenKt.CmsStoreFrontScreen(this.title, this.modifier, this.trailing, this.subtitle, this.onClick, composer, changed, this.flags2);
        return kotlin.Unit.INSTANCE;
    }
}
