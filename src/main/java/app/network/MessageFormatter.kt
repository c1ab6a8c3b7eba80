package app.network

/** One-entry maps for analytics parameters. */
object MessageFormatter {
    fun paramsOf(key: String, value: String): Map<String, String> = mapOf(key to value)

    /** A request's one header. */
    fun formatHeader(name: String, value: String): Map<String, String> = mapOf(name to value)
}
