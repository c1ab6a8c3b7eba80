package app.plp2

/**
 * How a product tile lays out its price, handed through the item mappers to the tile variants of
 * ProductItem. No file of the tree names a mode, so none is listed.
 */
enum class GiftCardItemLayout
