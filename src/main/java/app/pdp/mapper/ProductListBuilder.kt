package app.pdp.mapper

/** The product-list source that SizeMenuBuilder is built with; it calls none of its members. */
interface ProductListBuilder
