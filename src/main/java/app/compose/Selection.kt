/*
 * Models a choice slot as empty, unselected or holding one choice, with Empty sorting before
 * everything else.
 */
package app.compose

sealed class Selection<T : Choice> : Comparable<Selection<T>> {
    abstract val choice: T?

    class Empty<T : Choice> : Selection<T>() {
        override val choice: T? = null
    }

    class Unselected<T : Choice> : Selection<T>() {
        override val choice: T? = null
    }

    data class Selected<T : Choice>(override val choice: T) : Selection<T>()


    /**
     * Selected pairs compare by choice id, and any pair that involves Unselected compares equal,
     * so Unselected ties with Selected.
     */
    override fun compareTo(other: Selection<T>): Int {
        return when {
            this is Empty && other is Empty -> 0
            this is Empty -> -1
            other is Empty -> 1
            this is Selected && other is Selected -> choice.compareTo(other.choice)

            else -> 0
        }
    }

}
