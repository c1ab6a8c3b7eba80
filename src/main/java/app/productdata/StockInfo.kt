package app.productdata

/** A size option's stock, as the stock service's answer maps to it ([app.size.StockOption]). */
typealias StockInfo = app.size.StockOption
