package app.network3

import app.network4.NetworkRequest
import app.network4.NetworkResponse

/**
 * What the repositories send requests through; [Network] is the Ktor implementation.
 */
interface Network2 {
    suspend fun send(request: NetworkRequest): Result<NetworkResponse>
}
