/*
 * Holds one HTTP result. response is null for 304 replies, and cacheControlMaxAge is in
 * milliseconds.
 */
package app.network

data class HttpResponse(val response: String?, val header: Map<String, String>?, val status: Int, val cacheControlMaxAge: Long?) {
    override fun toString(): String {
        return "HTTPResponse(response=$response, header=$header, status=$status, cacheControlMaxAge=$cacheControlMaxAge)"
    }
}
