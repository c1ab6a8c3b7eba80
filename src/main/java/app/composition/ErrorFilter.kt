/*
 * Fun interface, so a lambda can implement its one boolean check.
 */
package app.composition

fun interface ErrorFilter {
    fun shouldHandle(key: Any?, error: Throwable): Boolean
}
