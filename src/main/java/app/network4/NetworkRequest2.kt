package app.network4

/**
 * The repositories' name for [NetworkRequest].
 */
typealias NetworkRequest2 = NetworkRequest
