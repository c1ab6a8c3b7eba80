/*
 * Variance kinds whose toString returns the stored presentation text instead of the constant name.
 */
package types

enum class TypeVariance(private val presentation: String) {
    IN("in"),
    OUT("out"),
    INV("");

    override fun toString(): String = presentation
}
