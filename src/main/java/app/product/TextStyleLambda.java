/*
 * Captures the arguments of ReviewRatingKt.ReviewStarRow. It reruns that composable with them and
 * the supplied composer, then returns Unit.
 */
package app.product;

public final class TextStyleLambda implements kotlin.jvm.functions.Function2 {
    public final String $list;
    public final int $textColor;
    public final float $method;
    public final float $text;
    public final long $next;
    public final long $value;
    public final boolean $enabled;
    public final boolean $showHalfStars;
    public final kotlin.jvm.functions.Function0 $value2;
    /**
     * This value is passed as the changed mask: invoke ORs it with 1 and feeds the result to
     * updateChangedFlags.
     */
    public final int $iconSize;

    public TextStyleLambda(String list, int textColor, float method, float text, long next, long value, boolean enabled,
            boolean showHalfStars, kotlin.jvm.functions.Function0 value2, int iconSize) {
        $list = list;
        $textColor = textColor;
        $method = method;
        $text = text;
        $next = next;
        $value = value;
        $enabled = enabled;
        $showHalfStars = showHalfStars;
        $value2 = value2;
        $iconSize = iconSize;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Two floats, two longs and two booleans sit side by side, and swapping either member of a
        // pair still compiles, so the order must match ReviewStarRow.
        ReviewRatingKt.ReviewStarRow($list, $textColor, $method, $text, $next, $value, $enabled, $showHalfStars,
                $value2, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($iconSize | 1));
        return kotlin.Unit.INSTANCE;
    }
}
