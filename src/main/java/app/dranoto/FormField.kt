/*
 * Models one form input as initial, valid or invalid, carrying the entered text; InitialField
 * always carries an empty value and prints as "Initial".
 */
package app.dranoto

sealed class FormField(open val value: String) {
    data class InvalidField(override val value: String) : FormField(value) {
        override fun toString(): String = "Invalid(value=$value)"
    }
    data class ValidField(override val value: String) : FormField(value) {
        override fun toString(): String = "Valid(value=$value)"
    }
    data object InitialField : FormField("") {
        override fun toString(): String = "Initial"
    }
}
