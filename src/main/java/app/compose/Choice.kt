/*
 * Orders choices by id, using plain lexicographic string comparison.
 */
package app.compose

interface Choice : Comparable<Choice> {
    val id: String

    override fun compareTo(other: Choice): Int {
        return id.compareTo(other.id)
    }
}
