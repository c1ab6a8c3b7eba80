package app.pdp.mapper

import sofa.models.SofaContent

// Sorts by position of the key in [order]; keys missing from it go last.
internal class ListOrderComparator(val order: ArrayList<String>) : Comparator<SofaContent> {
    override fun compare(
        o1: SofaContent,
        o2: SofaContent,
    ): Int {
        // A missing key maps to order.size, so missing keys compare equal to each other and sort
        // after every listed key.
        val index1 = order.indexOf(o1.key).takeIf { it != -1 } ?: order.size
        val index2 = order.indexOf(o2.key).takeIf { it != -1 } ?: order.size
        return compareValues(index1, index2)
    }
}
