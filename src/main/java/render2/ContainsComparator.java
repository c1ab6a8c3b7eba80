/*
 * Holds when the first Bounds contains the second; argument order matters.
 */
package render2;

import geometry.Bounds;

public final class ContainsComparator implements PairPredicate {
    @Override
    public final boolean test(Bounds first, Bounds second) {
        return first.contains(second);
    }
}
