/*
 * Groups the stock options of one item number in a mutable ArrayList.
 */
package app.product.model

data class WelraZoStockOptions(val itemNumber: String, val options: ArrayList<StockOptions>)
