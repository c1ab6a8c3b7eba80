package app.util3

/*
 * Helpers that always throw an exception with the given message.
 */

fun fail(message: String): Nothing {
    throw IllegalStateException(message)
}

/**
 * Always throws, but returns Unit, so code after a call is not treated as unreachable.
 */
fun failIf(message: String) {
    throw IllegalStateException(message)
}

fun throwIf(message: String) {
    throw IllegalArgumentException(message)
}

fun throwifEmpty(message: String): Nothing {
    throw IllegalArgumentException(message)
}
