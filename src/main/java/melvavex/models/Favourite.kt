package melvavex.models

import kotlinx.serialization.Serializable

/**
 * One item of the user's favourites list: the style and option that was saved, what the list shows
 * for it, and the size the user picked, if any.
 */
@Serializable
data class Favourite(
    val itemNumber: String,
    val optionCode: String,
    val productName: String? = null,
    val itemDescription: String = "",
    val brand: String = "",
    val price: String? = null,
    val imageUrl: String = "",
    val linkedItemNumber: String = "",
    val linkedOptionNo: String = "",
    val legalWarning: String = "",
    val minPrice: String? = null,
    val maxPrice: String? = null,
    val isTradeable: Boolean = true,
    val selectedSize: SizeOption? = null,
    val selectedOptionCode: String = optionCode,
) {
    /** The names under which the analytics and the favourites screen read these fields. */
    val title: String? get() = productName
    val name: String get() = itemDescription
    val id: String get() = itemNumber
    val priceText: String? get() = price
    val sizeOption: SizeOption? get() = selectedSize

    /** The key of a saved item: its item number followed by its option code. */
    fun identifier(): String = itemNumber + optionCode

    /** A size of the style, with its price and stock. */
    @Serializable
    data class SizeOption(
        val number: String,
        val size: String,
        val price: String,
        val isSelected: Boolean,
        val stock: SizeStock?,
        val isAvailable: Boolean,
    ) {
        /** The option code of this size. */
        val code: String get() = number
        val variant: String get() = number
    }

    /** The stock of one option, as the stock service reports it. */
    @Serializable
    data class SizeStock(val number: String?, val status: StockStatus, val message: String?)

    @Serializable
    enum class StockStatus { InStock, LowStock, Delayed, SoldOut, Unsupported }
}
