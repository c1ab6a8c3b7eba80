package app.product;

import app.chip.ContentHolderKt;
import reviews.Review;

/**
 * The constructor used sets $mode and fixes the real types of $item, $label and $action. The casts
 * in invoke assume them.
 */
public final class DualModeLambda implements kotlin.jvm.functions.Function2 {
    public final int $mode;
    public final y3.i_2 $modifier;
    public final Object $item;
    public final Object $label;
    public final kotlin.Function $action;
    public final int $flags;

    public DualModeLambda(y3.i_2 modifier, Review review, String name, kotlin.jvm.functions.Function1 onAction, int changed) {
        $mode = 0;
        $modifier = modifier;
        $item = review;
        $label = name;
        $action = onAction;
        $flags = changed;
    }

    public DualModeLambda(y3.i_2 modifier, s3.i_2 content, s3.i_2 headerContent, s3.i_2 bodyContent, int changed,
            int defaults) {
        $mode = 1;
        $modifier = modifier;
        $item = content;
        $label = headerContent;
        $action = bodyContent;
        // Here $flags holds defaults and changed is dropped. In mode 0, $flags holds changed.
        $flags = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch ($mode) {
            case 0:
                ReviewsSheetKt.ReviewItem($modifier, (Review) $item, (String) $label, (kotlin.jvm.functions.Function1) $action,
                        (k3.o_2) composer, com.google.protobuf.r1_2.d($flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ContentHolderKt.ContentScaffold($modifier, (s3.i_2) $item, (s3.i_2) $label, (s3.i_2) $action,
                        (k3.o_2) composer, com.google.protobuf.r1_2.d(3505), $flags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
