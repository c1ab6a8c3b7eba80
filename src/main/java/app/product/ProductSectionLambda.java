/*
 * Holds a modifier, two callbacks and a changed mask. On invoke, it reruns
 * ErrorScreenKt.ErrorScreen with them and the given composer, then returns Unit.
 */
package app.product;

public final class ProductSectionLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final kotlin.jvm.functions.Function0 $layoutInfo;
    public final kotlin.jvm.functions.Function0 $applier;
    /**
     * This is the changed mask of the original call, stored so that each replay starts from it.
     */
    public final int $$changed;

    /**
     * The constructor keeps the arguments in the same order in which ErrorScreen takes them.
     */
    public ProductSectionLambda(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 layoutInfo, kotlin.jvm.functions.Function0 applier, int changed) {
        $modifier = modifier;
        $layoutInfo = layoutInfo;
        $applier = applier;
        $$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The two kotlin.jvm.functions.Function0 arguments share a type, so swapping them still compiles. Bit 0 of
        // $$changed is forced on.
        ErrorScreenKt.ErrorScreen($modifier, $layoutInfo, $applier, (androidx.compose.runtime.Composer) composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
