/*
 * Compares two values in one of two ways, chosen by kind. Kind 0 orders lists of
 * FocusEventPlaceholder through a chained comparison. Any other kind orders s2_2 values by their a
 * field, highest first.
 */
package app.sorting

import app.state.FocusEventPlaceholder
import gq.p_2
import l2.s2_2
import java.util.Collections

class SortComparator(
    private val kind: Int
) : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> {
            // Both lists must be non-empty, because Collections.max throws NoSuchElementException
            // on an empty collection.
            val sa = a as List<FocusEventPlaceholder>
            val sb = b as List<FocusEventPlaceholder>
            // Best elements by the first ordering, then list sizes, then best elements by the second ordering.
            val first = p_2.a.f(
                FocusEventPlaceholder.e(
                    Collections.max(sa, FocusEvent()),
                    Collections.max(sb, FocusEvent())
                )
            )
            first
                .a(sa.size, sb.size)
                .b(
                    Collections.max(sa, ErrorReporter()),
                    Collections.max(sb, ErrorReporter()),
                    ErrorReporter()
                )
                .e()
        }
        else -> {
            val sa = a as s2_2
            val sb = b as s2_2
            // The operands are swapped to give descending order: with a values 3 and 5,
            // 5.compareTo(3) is positive, so the 5 sorts first.
            sb.a.compareTo(sa.a)
        }
    }
}
