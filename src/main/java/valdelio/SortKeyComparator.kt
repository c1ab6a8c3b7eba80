package valdelio

// Orders pairs by their first value, highest first.
class SortKeyComparator<T : Any> : Comparator<Pair<Int, T>> {
	override fun compare(
		o1: Pair<Int, T>,
		o2: Pair<Int, T>
	): Int {
		// The arguments are swapped to sort in descending order, so (5, a) comes before (3, b).
		return compareValues(o2.first, o1.first)
	}
}
