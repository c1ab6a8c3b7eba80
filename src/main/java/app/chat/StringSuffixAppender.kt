package app.chat

/**
 * Finishes a toString: appends the last value and the suffix to the builder and returns its text.
 */
object StringSuffixAppender {
    @JvmStatic
    fun appendSuffix(value: String, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()
}
