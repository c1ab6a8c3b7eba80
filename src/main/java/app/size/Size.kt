package app.size

import app.compose.Choice

/**
 * isEnabled defaults to false only for SoldOut stock; a null stockOption leaves the size enabled.
 */
data class Size(
    override val id: String,
    val name: String,
    val price: String,
    val plainPrice: Double = 0.0,
    val showPrice: Boolean = false,
    val stockOption: StockOption? = null,
    val isEnabled: Boolean = stockOption?.stockStatus != StockStatus.SoldOut,
    val pricePerItem: String? = null,
) : Choice

/** A split size's dimension label (the option's name), as the split-size resolver reads it. */
val Size.itemName: String get() = name

/** The item (sku) a split size stands for, as the split-size resolver matches it across dimensions. */
val Size.itemId: String get() = id
