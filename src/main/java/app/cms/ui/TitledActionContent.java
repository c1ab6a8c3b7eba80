/*
 * Re-renders PageScaffold with the captured title, subtitle, and confirm and cancel callbacks.
 */
package app.cms.ui;

public final class TitledActionContent implements kotlin.jvm.functions.Function2 {

    public final String title;

    public final String subtitle;

    public final kotlin.jvm.functions.Function0 onConfirm;

    public final kotlin.jvm.functions.Function0 onCancel;

    /**
     * The trailing int is discarded. onConfirm and onCancel share a type, so nothing but the order
     * of arguments tells them apart.
     */
    public TitledActionContent(String title, String subtitle, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onCancel, int unused) {
        this.title = title;
        this.subtitle = subtitle;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        // Every re-render uses a fixed changed mask with only the lowest bit set.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        CmsStoreFrontScreenKt.PageScaffold(this.title, this.subtitle, this.onConfirm, this.onCancel, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
