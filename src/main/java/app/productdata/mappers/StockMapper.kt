/*
 * A single-method contract that turns a stock response into a list of stock options.
 */
package app.productdata.mappers

import app.size.StockOption
import app.stock.StockResponse

fun interface StockMapper {
    fun mapStock(stockResponse: StockResponse): ArrayList<StockOption>
}
