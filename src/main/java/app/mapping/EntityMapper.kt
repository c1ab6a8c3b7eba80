/*
 * Maps a shopping-list item DTO to a Favourite entity by copying thirteen fields one to one; only
 * imageURL changes its name, becoming imageUrl.
 */
package app.mapping

import melvavex.models.Favourite
import melvavex.models.ShoppingListItemDto

fun ShoppingListItemDto.toEntity(): Favourite = Favourite(
    itemNumber = this.itemNumber,
    optionCode = this.optionCode,
    productName = this.productName,
    itemDescription = this.itemDescription,
    brand = this.brand,
    price = this.price,
    imageUrl = this.imageURL,
    linkedItemNumber = this.linkedItemNumber,
    linkedOptionNo = this.linkedOptionNo,
    legalWarning = this.legalWarning,
    minPrice = this.minPrice,
    maxPrice = this.maxPrice,
    isTradeable = this.isTradeable,
)
