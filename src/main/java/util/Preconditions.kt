/*
 * Groups helpers that each throw a standard exception carrying the given message, so none of them
 * returns normally.
 */
package util

object Preconditions {
    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    fun failIllegalState(message: String) {
        throw IllegalStateException(message)
    }

    /**
     * Unlike its twin failIllegalState, this is declared to return Nothing, so Kotlin treats code
     * after a call to it as unreachable.
     */
    fun throwIllegalState(message: String): Nothing {
        throw IllegalStateException(message)
    }

    fun throwIndexOutOfBounds(message: String) {
        throw IndexOutOfBoundsException(message)
    }

    fun throwUnsupported(message: String) {
        throw UnsupportedOperationException(message)
    }
}
