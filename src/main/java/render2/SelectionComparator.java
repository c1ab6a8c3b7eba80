/*
 * Holds when the second Bounds overlaps the first's center, so argument order matters.
 */
package render2;

import geometry.Bounds;

public final class SelectionComparator implements PairPredicate {
    @Override // render2.PairPredicate
    public final boolean test(Bounds first, Bounds second) {
        return second.overlaps(first.center());
    }
}
