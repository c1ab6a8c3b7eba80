package model

/** One product line of a web page's ecommerce data: its quantity and unit price. */
data class ProductEntry(val quantity: Int, val price: Double)
