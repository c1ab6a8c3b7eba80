/*
 * Captures every argument of ReviewsSheetKt.RatingsBreakdown, including its changed and default
 * masks. When invoked with a composer, it reruns that composable with them.
 */
package app.product;

import java.util.List;

public final class PriceLabelLambda implements kotlin.jvm.functions.Function2 {
    public final List $stars;
    public final androidx.compose.ui.Modifier $modifier;
    public final String $name;
    public final String $title;
    public final float $labelSize;
    public final long $numberOfRatings;
    public final long $pdpState2;
    public final Integer $price;
    public final kotlin.jvm.functions.Function1 $output;
    public final kotlin.jvm.functions.Function0 $svgIcon;
    /**
     * This is the caller's changed mask. Its lowest bit is set before updateChangedFlags on each
     * replay.
     */
    public final int $$changed;
    /**
     * The default mask is passed through unchanged, telling RatingsBreakdown which optional
     * parameters were left at their defaults.
     */
    public final int $$default;

    public PriceLabelLambda(List stars, androidx.compose.ui.Modifier modifier, String name, String title, float labelSize, long numberOfRatings,
            long pdpState2, Integer price, kotlin.jvm.functions.Function1 output, kotlin.jvm.functions.Function0 svgIcon, int changed, int defaults) {
        $stars = stars;
        $modifier = modifier;
        $name = name;
        $title = title;
        $labelSize = labelSize;
        $numberOfRatings = numberOfRatings;
        $pdpState2 = pdpState2;
        $price = price;
        $output = output;
        $svgIcon = svgIcon;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Same-typed neighbours, such as the two Strings and the two longs, can be swapped without
        // a compile error, so their positions must match RatingsBreakdown's parameters.
        ReviewsSheetKt.RatingsBreakdown($stars, $modifier, $name, $title, $labelSize, $numberOfRatings, $pdpState2,
                $price, $output, $svgIcon, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return kotlin.Unit.INSTANCE;
    }
}
