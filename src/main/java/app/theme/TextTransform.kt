/*
 * A closed set of text transforms, whose toString gives the short names None and Uppercase.
 */
package app.theme

sealed class TextTransform {
    data object NoTransform : TextTransform() {
        override fun toString() = "None"
    }

    data object UppercaseTransform : TextTransform() {
        override fun toString() = "Uppercase"
    }
}
