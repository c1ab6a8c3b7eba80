/*
 * Holds one compile-time constant, zero, for use as a shared default.
 */
package tracking2

object Defaults {

    const val defaultValue = 0
}
