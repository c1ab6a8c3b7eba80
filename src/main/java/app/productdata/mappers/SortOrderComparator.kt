/*
 * Orders elements by their Coords category; any element that is not a Coords throws
 * ClassCastException.
 */
package app.productdata.mappers

import product.models.Coords

internal class SortOrderComparator<T> : java.util.Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as Coords).category, (second as Coords).category)
    }
}
