package app.network4

/**
 * Header values are lists because a header name may appear more than once.
 */
class NetworkResponse(
    val statusCode: Int,
    val responseBody: String?,
    val headers: Map<String, List<String>>,
)
