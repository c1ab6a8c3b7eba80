/*
 * Captures two floats, a modifier, two longs and a changed mask. It reruns
 * ReviewRatingKt.ReviewProgressBar with them and the supplied composer.
 */
package app.product;

public final class SpacerLambda implements kotlin.jvm.functions.Function2 {
    public final float $next;
    public final androidx.compose.ui.Modifier $modifier;
    public final float $shape;
    public final long $value;
    public final long $list;
    public final int $$changed;

    public SpacerLambda(float next, androidx.compose.ui.Modifier modifier, float shape, long value, long list, int changed) {
        $next = next;
        $modifier = modifier;
        $shape = shape;
        $value = value;
        $list = list;
        $$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The two floats and the two longs are same-typed neighbours, so their order must match
        // ReviewProgressBar's parameters. The stored mask gets its lowest bit set.
        ReviewRatingKt.ReviewProgressBar($next, $modifier, $shape, $value, $list, (androidx.compose.runtime.Composer) composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
