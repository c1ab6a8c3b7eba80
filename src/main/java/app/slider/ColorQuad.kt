/*
 * Holds four colors as Long values and defines equality and hashing over all four, so two quads
 * with the same colors compare equal.
 */
package app.slider

class ColorQuad(val containerColor: Long, val contentColor: Long, val borderColor: Long, val disabledColor: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorQuad) return false
        if (containerColor != other.containerColor) return false
        if (contentColor != other.contentColor) return false
        if (borderColor != other.borderColor) return false
        if (disabledColor != other.disabledColor) return false
        return true
    }

    override fun hashCode(): Int {
        // Multiply by 31 then add, field by field; a new field must be added here and in equals
        // together.
        var result = containerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + borderColor.hashCode()
        result = 31 * result + disabledColor.hashCode()
        return result
    }
}
