/*
 * Holds one shared zero-length stack trace array for reuse.
 */
package util

object StackTraces {
    val EMPTY_STACK_TRACE: Array<StackTraceElement> = arrayOf()
}
