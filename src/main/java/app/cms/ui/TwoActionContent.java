package app.cms.ui;

public final class TwoActionContent implements kotlin.jvm.functions.Function2 {

    public final String title;

    public final String subtitle;

    public final String label;

    public final kotlin.jvm.functions.Function0 onFirst;

    public final kotlin.jvm.functions.Function0 onSecond;

    public final int flags;

    /**
     * Three strings come before two callbacks. Swapping onFirst and onSecond here swaps them in
     * CloseableSheet too.
     */
    public TwoActionContent(String title, String subtitle, String label, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        // The stored flags are passed on with bit 0 set.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CmsStoreFrontScreenKt.CloseableSheet(this.title, this.subtitle, this.label, this.onFirst, this.onSecond, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
