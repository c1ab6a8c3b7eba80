/*
 * Always throws IllegalStateException; the Nothing return type lets a call stand wherever a value
 * is expected.
 */
package app.failures

object Failures {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
