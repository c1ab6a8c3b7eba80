/*
 * Flattens a stock response into one StockOption per option, each carrying the response's
 * itemNumber. An empty options list gives an empty result.
 */
package app.productdata.mappers

import app.size.StockOption
import app.size.StockStatus
import app.stock.StockResponse

class StockMapperImpl : StockMapper {
    override fun mapStock(stockResponse: StockResponse): ArrayList<StockOption> =
        arrayListOf<StockOption>().apply {
            // The status string must match a StockStatus name exactly, including case. Any string
            // that matches no name, such as one with different case, becomes SoldOut.
            stockResponse.options.forEach { option ->
                add(
                    StockOption(
                        itemNumber = stockResponse.itemNumber,
                        optionId = option.number,
                        stockStatus = StockStatus.entries.firstOrNull { it.name == option.status }
                            ?: StockStatus.SoldOut,
                        stockMessage = option.message
                    )
                )
            }
        }
}
