/*
 * Replays one of two composables, chosen by which constructor built the object. The review
 * constructor sets $mode to 0 and reruns ReviewsSheetKt.ReviewItem. The scaffold constructor sets
 * $mode to 1 and reruns ContentHolderKt.ContentScaffold. The shared Object and Function fields
 * hold different types in each mode, and invoke casts them back to match.
 */
package app.product;

import app.chip.ContentHolderKt;
import reviews.Review;

public final class DualModeLambda implements kotlin.jvm.functions.Function2 {
    public final int $mode;
    public final androidx.compose.ui.Modifier $modifier;
    /**
     * Holds a Review in mode 0 or the content lambda in mode 1. In invoke, a cast throws
     * ClassCastException if the mode and the stored type disagree.
     */
    public final Object $item;
    public final Object $label;
    public final kotlin.Function $action;
    /**
     * Holds the changed mask in mode 0 and the defaults mask in mode 1.
     */
    public final int $flags;

    public DualModeLambda(androidx.compose.ui.Modifier modifier, Review review, String name, kotlin.jvm.functions.Function1 onAction, int changed) {
        $mode = 0;
        $modifier = modifier;
        $item = review;
        $label = name;
        $action = onAction;
        $flags = changed;
    }

    public DualModeLambda(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl content, androidx.compose.runtime.internal.ComposableLambdaImpl headerContent, androidx.compose.runtime.internal.ComposableLambdaImpl bodyContent, int changed,
            int defaults) {
        $mode = 1;
        $modifier = modifier;
        $item = content;
        $label = headerContent;
        $action = bodyContent;
        // The constructor's changed argument is not stored here. Only the defaults mask is kept,
        // and ContentScaffold receives it as its last argument.
        $flags = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch ($mode) {
            case 0:
                // In mode 0, $flags is the caller's changed mask and gets its lowest bit set
                // before updateChangedFlags.
                ReviewsSheetKt.ReviewItem($modifier, (Review) $item, (String) $label, (kotlin.jvm.functions.Function1) $action,
                        (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // In this branch the changed mask is a fixed constant, and $flags is passed only
                // as the defaults argument.
                ContentHolderKt.ContentScaffold($modifier, (androidx.compose.runtime.internal.ComposableLambdaImpl) $item, (androidx.compose.runtime.internal.ComposableLambdaImpl) $label, (androidx.compose.runtime.internal.ComposableLambdaImpl) $action,
                        (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3505), $flags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
