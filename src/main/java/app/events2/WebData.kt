package app.events2

import model.ProductEntry

/** A purchase that a web page reports: its ecommerce "purchase" action field and its products. */
data class WebData(val actionField: Map<String, Any?>, val products: List<ProductEntry>)
