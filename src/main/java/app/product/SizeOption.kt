package app.product

/** A size a bag or product line can be switched to, under the name the bag screen and PLP sheet use. */
typealias SizeOption = app.product.model.StockOptions
