/*
 * Orders flags by name with String.compareTo; used when the stored list is written.
 */
package app.connectivity

import app.config.FeatureFlag
import java.util.Comparator

internal class FlagKeyOrderComparator<T : FeatureFlag> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(a.name, b.name)
    }
}
