/*
 * Handles bag deeplinks: a plain bag link routes to the bag, while add-to-bag links push items to
 * SyncOperations as a side effect before returning a route. resolve does not call matches2. It
 * checks the "/shoppingbag" suffix first, then the "add-to-bag" host, then the "/addtobag/"
 * segment, so a URI that fits several takes the earliest branch. Parsing failures are logged and
 * treated as no items rather than thrown.
 */
package app.deeplink

import android.net.Uri
import app.logging.AppLogger
import app.route.Route
import app.route.Route.NoOpRoute
import app.route.Route.ShoppingBagRoute
import app.sync.SyncOperations
import bag.addtobag.ShoppingBagAddItemRequest

/**
 * Parser for shopping bag and add-to-bag deeplinks
 */
class ShoppingBagUrlParser(private val bagService: SyncOperations) : AbstractUriResolver {

    override fun matches2(uri: Uri): Boolean {
        return uri.path?.contains("/addtobag/", ignoreCase = true) == true ||
            uri.path?.endsWith("/shoppingbag", ignoreCase = true) == true ||
            uri.host?.contains("add-to-bag") == true
    }

    override suspend fun resolve(uri: Uri, forceExtraction: Boolean): Route? {
        val path = uri.path ?: return null

        return when {
            // Handle shopping bag deeplinks
            path.endsWith("/shoppingbag", ignoreCase = true) -> {
                ShoppingBagRoute
            }

            // Handle add-to-bag deeplinks carrying a list of items
            uri.host?.contains("add-to-bag") == true -> {
                // Each comma-separated entry is split on ':' into item, option and quantity, so
                // "A1:B2:3,C4" gives (A1, B2, 3) and (C4, null, null); empty entries from stray
                // commas are dropped, and a missing parameter gives an empty list.
                val itemDataset = runCatching {
                    (uri.getQueryParameter("items") ?: "")
                        .split(',')
                        .filter { it.isNotEmpty() }
                        .map { item ->
                            val parts = item.split(':')
                            Triple(
                                first = parts[0],
                                second = parts.getOrNull(1),
                                third = parts.getOrNull(2)
                            )
                        }
                }.onFailure {
                    AppLogger.error("Error extracting item number and option number from URL", it)
                }.getOrElse {
                    emptyList()
                }
                // Quantity falls back to 1 when it is absent or not a number, and the option
                // number may stay null.
                val shoppingBagItems = itemDataset.map { (styleId, variantId, quantity) ->
                    ShoppingBagAddItemRequest(
                        itemNumber = styleId,
                        optionNumber = variantId,
                        quantity = quantity?.toIntOrNull() ?: 1
                    )
                }
                // Called even when the list is empty; the link itself leads nowhere, hence
                // NoOpRoute.
                bagService.onBatchComplete(ArrayList(shoppingBagItems), true)
                NoOpRoute
            }

            // Handle add-to-bag deeplinks
            path.contains("/addtobag/", ignoreCase = true) -> {
                val res = runCatching<Pair<String?, String?>> {
                    val itemNumberBatch = uri.getQueryParameter("itemnumbers")
                    if (itemNumberBatch.isNullOrEmpty()) {
                        Pair(null, null)
                    } else {
                        // Needs at least eight letters or digits; the first six become the item
                        // number and the last two the option, so "1234567890" yields 123456 and 90
                        // and the middle characters are ignored.
                        if (itemNumberBatch.length >= 8 && itemNumberBatch.all { it.isLetterOrDigit() }) {
                            val styleId = itemNumberBatch.take(6)
                            val variantId = itemNumberBatch.takeLast(2)
                            Pair(styleId, variantId)
                        } else {
                            Pair(null, null)
                        }
                    }
                }.onFailure {
                    AppLogger.error("Error extracting item number and option number from URL", it)
                }.getOrElse {
                    Pair(null, null)
                }

                // Nothing is added when parsing found no valid pair, yet the bag route is still
                // returned.
                if (res.first != null && res.second != null) {
                    val shoppingBagItem = ShoppingBagAddItemRequest(
                        itemNumber = res.first!!, optionNumber = res.second!!, quantity = 1
                    )
                    bagService.applyChanges(shoppingBagItem)
                }
                ShoppingBagRoute
            }

            else -> null
        }
    }
}
