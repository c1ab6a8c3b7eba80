package app.network4

/**
 * The HTTP methods a NetworkRequest can carry; Network maps each onto Ktor's method.
 */
enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
    PATCH,
    HEAD
}
