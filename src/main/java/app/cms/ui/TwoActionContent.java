/*
 * Re-renders CloseableSheet with the captured page id, title, subtitle, and the back and close
 * callbacks.
 */
package app.cms.ui;

public final class TwoActionContent implements kotlin.jvm.functions.Function2 {

    public final String pageId;

    public final String title;

    public final String subtitle;

    public final kotlin.jvm.functions.Function0 onBack;

    public final kotlin.jvm.functions.Function0 onCloseSelected;

    /**
     * Changed mask of the original call; invoke sets its lowest bit before updateChangedFlags, so
     * 0 becomes 1 and 1 stays 1.
     */
    public final int flags;

    /**
     * Three strings come before two callbacks. Swapping onBack and onCloseSelected here swaps them in
     * CloseableSheet too.
     */
    public TwoActionContent(String pageId, String title, String subtitle, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onCloseSelected, int flags) {
        this.pageId = pageId;
        this.title = title;
        this.subtitle = subtitle;
        this.onBack = onBack;
        this.onCloseSelected = onCloseSelected;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // pageId, title and subtitle are all Strings, so any mix-up in their order still compiles.
        CmsStoreFrontScreenKt.CloseableSheet(this.pageId, this.title, this.subtitle, this.onBack, this.onCloseSelected, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
