/*
 * Wraps a request's product info, keeping its title, subtitle and rank but returning the primary
 * and secondary URLs given to the constructor.
 */
package plp.earlysale

import app.network4.NetworkRequest
import plp.model.ProductInfo

/**
 * Product wrapper for Early Sale contexts.
 */
class EarlySaleProduct(
    request: NetworkRequest,
    private val secondaryUrl: String,
    private val primaryUrl: String
) : ProductInfo {
    /**
     * These are read once when the object is built, and the accessors below return the stored
     * values.
     */
    private val title: String = request.url.title()

    private val subtitle: String = request.url.subtitle()

    private val rank: Int = request.url.rank()

    override fun rank() = rank

    override fun title() = title

    override fun subtitle() = subtitle

    override fun secondaryUrl() = secondaryUrl

    override fun primaryUrl() = primaryUrl
}
