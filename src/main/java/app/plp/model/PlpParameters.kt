package app.plp.model

/**
 * What a product list is built for (its criteria URL and search type, with the product list flags)
 * under the name the product list screen resolves: the same class as app.plp2.PlpConfig.
 */
typealias PlpParameters = app.plp2.PlpConfig
