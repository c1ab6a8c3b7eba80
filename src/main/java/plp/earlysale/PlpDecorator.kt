package plp.earlysale

import app.network4.NetworkRequest

/**
 * Contract for components that can enhance a [NetworkRequest].
 */
interface PlpDecorator {
    /**
     * Decorates the provided [request] and returns the result.
     *
     * @param request The original request to be enhanced.
     * @return The decorated [NetworkRequest], or [request] itself when nothing applies.
     */
    suspend fun decorate(request: NetworkRequest): NetworkRequest
}
