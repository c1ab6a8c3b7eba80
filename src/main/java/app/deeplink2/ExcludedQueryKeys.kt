package app.deeplink2

/**
 * Filters with these exact keys are dropped in DeepLinkParser.parse.
 */
object ExcludedQueryKeys {
    // sort filters where take from query rather than filter query
    val excludedKeys: List<String> = listOf("sort", "page")
}
