package plp.earlysale

import app.evvoro.api.ConfigFetcher
import app.network4.NetworkRequest

/**
 * A decorator that adds the 'is_early_sale' parameter to a request if the
 * Early Sale feature is enabled.
 *
 * This decorator appends the parameter to both the primary and secondary URLs
 * contained within the request.
 *
 * @property earlySaleService The service used to check if the Early Sale configuration is active.
 */
class EarlySaleDecorator(private val earlySaleService: ConfigFetcher) : PlpDecorator {
    companion object {
        @JvmStatic
        fun appendEarlySaleParam(url: String?): String {
            // Null or empty input gives an empty string, never a bare parameter.
            if (url.isNullOrEmpty()) return ""
            // "a?x=1" becomes "a?x=1&is_early_sale=true"; "a" becomes "a?is_early_sale=true".
            val delimiter = if (url.contains("?")) "&" else "?"
            return url + delimiter + "is_early_sale=true"
        }
    }

    override suspend fun decorate(request: NetworkRequest): NetworkRequest {
        // When the config is off, the same request object is returned unchanged.
        if (!earlySaleService.fetchConfig()) return request

        val primaryUrl = appendEarlySaleParam(request.url.primaryUrl())
        val secondaryUrl = appendEarlySaleParam(request.url.secondaryUrl())

        val updatedProduct = EarlySaleProduct(
            request = request,
            secondaryUrl = secondaryUrl,
            primaryUrl = primaryUrl
        )
        // Only url is replaced; the request's other fields carry over through copy.
        return request.copy(url = updatedProduct)
    }
}
