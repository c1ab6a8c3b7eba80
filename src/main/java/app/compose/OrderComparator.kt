/*
 * Compares two items by the rank their selected keys hold in a given index.
 */
package app.compose

class OrderComparator<T, K>(
    private val keySelector: (T) -> K,
    private val orderIndex: LinkedHashMap<K, Int>
) : Function2<T, T, Int> {
    override fun invoke(first: T, second: T): Int {
        val keyOfFirst = keySelector(first)
        val keyOfSecond = keySelector(second)

        // Unranked keys get Int.MAX_VALUE, so they sort after ranked ones and tie with each other.
        val rankOfFirst = orderIndex[keyOfFirst] ?: Int.MAX_VALUE
        val rankOfSecond = orderIndex[keyOfSecond] ?: Int.MAX_VALUE

        return rankOfFirst.compareTo(rankOfSecond)

    }
}
