/*
 * Adapts a PairPredicate to RectF arguments. Both rectangles go through RectUtil.toBounds, the
 * first argument is passed first, and the wrapped predicate's result comes back as a boxed
 * Boolean.
 */
package render2;

import android.graphics.RectF;
import app.util.RectUtil;
import kotlin.jvm.functions.Function2;

public final class RectPairComparator implements Function2 {

    public final PairPredicate comparator;

    public RectPairComparator(PairPredicate pairPredicate) {
        this.comparator = pairPredicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RectF pkg1Rect = (RectF) obj2;
        return this.comparator.test(RectUtil.toBounds((RectF) obj), RectUtil.toBounds(pkg1Rect));
    }
}
