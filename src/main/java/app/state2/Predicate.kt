/*
 * Single-method test over an untyped value, which a lambda can implement because it is a fun
 * interface.
 */
package app.state2

fun interface Predicate {
    fun test(value: Any?): Boolean
}
