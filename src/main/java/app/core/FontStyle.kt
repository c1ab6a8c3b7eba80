/*
 * Wraps an integer font style code so that two instances with the same code compare and hash as
 * equal.
 */
package app.core


class FontStyle @Deprecated("Please use FontStyle.Normal or FontStyle.Italic") constructor(val style: Int) {

    override fun equals(other: Any?): Boolean {
        if (other is FontStyle) {
            return this.style == other.style
        }
        return false
    }

    override fun hashCode(): Int {
        return Integer.hashCode(this.style)
    }

    override fun toString(): String {
        val style = this.style
        // 0 maps to Normal and 1 to Italic; any other code, for example 5, prints as Invalid.
        val name = if (style == 0) {
            "Normal"
        } else if (style == 1) {
            "Italic"
        } else {
            "Invalid"
        }
        return name
    }
}
