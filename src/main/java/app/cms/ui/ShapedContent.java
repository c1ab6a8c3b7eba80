/*
 * Re-renders ActionButton with the captured click callback, modifier and composable shape content.
 */
package app.cms.ui;

public final class ShapedContent implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function0 onClick;

    public final androidx.compose.ui.Modifier modifier;

    public final androidx.compose.runtime.internal.ComposableLambdaImpl shape;

    /**
     * Changed mask of the original call; invoke sets its lowest bit, so 0 becomes 1, then passes
     * it through updateChangedFlags.
     */
    public final int flags;

    /**
     * Passed to ActionButton unchanged after the changed value, with no bit forced on.
     */
    public final int flags2;

    public ShapedContent(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl shape, int flags, int flags2) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CmsStoreFrontScreenKt.ActionButton(this.onClick, this.modifier, this.shape, composer, changed, this.flags2);
        return kotlin.Unit.INSTANCE;
    }
}
