package app.route

/**
 * Implementations answer whether a URL is routable, then route it.
 */
interface UrlRouter {
    fun canHandle(url: String): Boolean
    suspend fun process(url: String, referrer: String? = null, external: Boolean = false)
}
