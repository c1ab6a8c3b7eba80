/*
 * Converts a WelraZo basket response into the app's shopping bag DTO and into per-item groups of
 * stock options. mapWelraZoBag walks the basket items once to build item DTOs, formatting prices
 * through the injected formatter. It then totals value and count over the items that are not out
 * of stock. The companion's buildWelraZoGroups does not use the formatter, so it can be called
 * without an instance.
 */
package app.allaro

import app.appcontrol.FeatureFlags
import app.bag.welrazo.WelraZoBagDTO
import app.evvoro.api.NumberFormatter
import app.product.model.WelraZoStockOptions
import app.product.model.StockOptions
import app.shoppingbag.dto.ShoppingBagContentDTO
import app.shoppingbag.dto.ShoppingBagDTO
import app.shoppingbag.dto.ShoppingBagItemDTO

class WelraZoBagMapper(val formatter: NumberFormatter) {

    companion object {
    /**
     * Produces one group per basket item whose itemOptions is non-null; items with null
     * itemOptions add nothing. The group's itemNumber comes from the first option, or is empty
     * when the list is empty or that number is null. Every option is given the fixed status
     * "InStock", and its message falls back to "In Stock" when the item has no friendly message.
     */
    fun buildWelraZoGroups(welraZoBagDTO: WelraZoBagDTO): ArrayList<WelraZoStockOptions> {
        val welraZoStockOptions: ArrayList<WelraZoStockOptions> = ArrayList()
        welraZoBagDTO.basketItems.forEach { basketItem ->
            basketItem.itemOptions?.let { itemOptions ->
                welraZoStockOptions.add(
                    WelraZoStockOptions(
                        itemNumber = itemOptions.firstOrNull()?.itemNumber ?: "",
                        stockOptions = itemOptions.map {
                            StockOptions(
                                sizeCode = it.sizeCode,
                                stockStatus = "InStock",
                                message = basketItem.friendlyStockMessage ?: "In Stock",
                                sizeDescription = it.optionDescription ?: ""
                            )

                        }
                    )
                )
            }
        }
        return welraZoStockOptions
    }
    }

    fun mapWelraZoBag(welraZoBag: WelraZoBagDTO): ShoppingBagDTO {
        val basketItems = welraZoBag.basketItems
        var shoppingBagItems = ArrayList<ShoppingBagItemDTO>()

        basketItems.forEach { item ->
            val itemID = item.itemId
            val itemQuantity = item.quantity
            val price = item.price

            // The status is the friendly message with its spaces removed, so "In Stock" becomes
            // "InStock"; a null message leaves the status null.
            var stockStatus = item.friendlyStockMessage?.replace(" ", "")

            // Stays empty when the item has no options or the first option has no item number.
            var itemNumber = ""

            //get item number from item options array
            if (item.itemOptions?.firstOrNull()?.itemNumber != null) {
                itemNumber = item.itemOptions?.firstOrNull()?.itemNumber ?: ""
            }

            // Every basket item is added here, including out-of-stock ones; only the totals below
            // leave those out.
            val shoppingBagItem = ShoppingBagItemDTO(
                itemId = itemID,
                itemNumber = itemNumber,
                optionNo = item.sizeCode,
                sizeDescription = item.optionDescription,
                price = price,
                quantity = itemQuantity,
                url = null,
                stockStatus = stockStatus,
                stockMessage = item.friendlyStockMessage,
                depertment = null,
                stock = "",
                saleCode = null,
                salePrice = null,
                price2 = null,
                colour = null,
                size = null,
                image = formatter.formatValue(price),
                description = item.itemDescription,
                canSaveForLater = false,
                totalPriceFormatted = formatter.formatValue(item.totalPrice)
            )

            shoppingBagItems.add(shoppingBagItem)
        }

        // Basket items whose stockStatus equals this value are left out of the order value and
        // item count.
        val outOfStockStatus = 3

        //exclude sold out items
        val availableItems = basketItems.filter { it.stockStatus != outOfStockStatus }
        // Example: an item priced 10.0 with quantity 2, plus one priced 5.0 with quantity 1 and
        // status 3, gives finalOrderValue 20.0 and itemCount 2, while items still holds both.
        val finalOrderValue = availableItems.sumOf { it.price * it.quantity }
        val totalItemCount = availableItems.sumOf { it.quantity }

        // The currency is read from the current FeatureFlags country state each time the bag is
        // mapped.
        val shoppingBagContentDTO = ShoppingBagContentDTO(
            currency = (FeatureFlags.countryState.value).currencyCode,
            finalOrderValue = finalOrderValue,
            itemCount = totalItemCount,
            items = shoppingBagItems
        )

        // The session and visitor IDs are left empty because nothing in the basket supplies them.
        val mappedShoppingBag = ShoppingBagDTO(
            sessionID = "", visitorID = "",
            bag = shoppingBagContentDTO
        )

        return mappedShoppingBag
    }
}
