package app.network3

import app.network4.NetworkRequest
import app.network4.NetworkResponse

/**
 * What the repositories send requests through; [Network] is the Ktor implementation.
 */
interface NetworkClient {
    suspend fun send(request: NetworkRequest): Result<NetworkResponse>

    /** The base URL that requests go to. */
    val baseUrl: String
}

/** The base URL without its trailing slash, for repositories that build whole URLs on it. */
fun NetworkClient.getBaseUrl(): String = baseUrl.trimEnd('/')
