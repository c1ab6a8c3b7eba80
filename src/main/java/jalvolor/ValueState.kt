/*
 * Holds an id, a label and an API URL that may be null.
 */
package jalvolor

data class ValueState(val id: String, val label: String, val apiUrl: String?)
