package pdpmapping

import app.size.SizeItem
import app.size.StockStatus
import melvavex.models.Favourite

/**
 * A product page size as the favourites service keeps it: its option code, name, price, stock
 * and whether it can be bought. Stock states that the favourites service has no name for are
 * sent as Unsupported.
 */
fun SizeItem.toFavouriteSizeOption(): Favourite.SizeOption = Favourite.SizeOption(
    number = id,
    size = name,
    price = price,
    isSelected = false,
    stock = stockOption?.let { option ->
        val status = when (option.stockStatus) {
            StockStatus.InStock -> Favourite.StockStatus.InStock
            StockStatus.LowStock -> Favourite.StockStatus.LowStock
            StockStatus.Delayed -> Favourite.StockStatus.Delayed
            StockStatus.SoldOut -> Favourite.StockStatus.SoldOut
            StockStatus.Unhandled -> Favourite.StockStatus.Unsupported
        }
        Favourite.SizeStock(option.optionId, status, option.stockMessage)
    },
    isAvailable = isEnabled,
)
