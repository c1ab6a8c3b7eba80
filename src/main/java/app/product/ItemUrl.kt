package app.product

/**
 * The shop path of an item's product page, "/style/<itemNumber>": one of the product paths the
 * URL router opens as a product page (app.urlroute.UrlRouteConfig.productPaths).
 */
fun buildItemUrl(itemNumber: String): String = "/style/$itemNumber"
