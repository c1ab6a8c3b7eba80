package plp.earlysale

import app.network4.NetworkRequest2

/**
 * Contract for components that can enhance a [NetworkRequest2].
 */
interface PlpDecorator {
    /**
     * Decorates the provided [request] and returns the result.
     *
     * @param request The original request to be enhanced.
     * @return The decorated [NetworkRequest2], or [request] itself when nothing applies.
     */
    suspend fun decorate(request: NetworkRequest2): NetworkRequest2
}
