package app.url.api

/**
 * The parts of a parsed URL that the networks read.
 */
interface AppUrlInterface {
    val host: String
    val scheme: String
    val port: Int
    val pathAndQuery: String
    val encodedPath: String
}

interface AppUrlBuilderInterface {
    fun addQueryParameter(key: String, value: String): AppUrlBuilderInterface
}
