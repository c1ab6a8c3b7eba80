package app.compose

// Falls back to the first possibility when no id matches.
fun <T : Choice> findSelection(matching: String, possibilities: List<T>): Selection<T> {
    // An empty list gives Selection.Empty; this never returns Unselected.
    return possibilities
        .find { matching == it.id }
        ?.let { Selection.Selected(it) }
        ?: possibilities
            .firstOrNull()
            ?.let {
                Selection.Selected(it)
            } ?: Selection.Empty()
}

fun <T, K> List<T>.sortByOrder(
    orderOf: List<T>,
    keySelector: (T) -> K
): List<T> {
    // Ranks each key by its position in orderOf; keys not found there sort last.
    val priority = LinkedHashMap<K, Int>()
    orderOf.withIndex().forEach { (rank, item) ->
        val key = keySelector(item)
        // A key repeated in orderOf keeps its last rank.
        priority[key] = rank
    }

    // sortedWith is stable, so unlisted items keep their original order.
    return sortedWith(
        Comparator(OrderComparator(keySelector, priority))
    )
}
