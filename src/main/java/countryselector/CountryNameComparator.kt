/*
 * Orders Country values by name, ignoring case. A null name counts as the empty string, so it
 * sorts first.
 */
package countryselector

import app.models.Country

class CountryNameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val first = (a as Country).name ?: ""
        val second = (b as Country).name ?: ""
        return String.CASE_INSENSITIVE_ORDER.compare(first, second)
    }
}
