/*
 * Orders flags by name with String.compareTo, so uppercase letters sort before lowercase.
 */
package app.connectivity

import app.config.FeatureFlag
import java.util.Comparator

internal class FlagKeyComparator<T : FeatureFlag> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(a.name, b.name)
    }
}
