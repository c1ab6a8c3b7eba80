package app.productdata.mappers

import product.models.Coords

internal class SortOrderComparator<T> : java.util.Comparator<T> {
    override fun compare(obj1: T, obj2: T): Int {
        // Both arguments are cast to Coords, so sorting any other type throws ClassCastException.
        return compareValues((obj1 as Coords).category, (obj2 as Coords).category)
    }
}
