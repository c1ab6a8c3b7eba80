package plp

/**
 * The kind of markdown a product tile's discount sash shows; each has its own sash colour
 * (app.ui.discount.DiscountSash), UNSPECIFIED sharing the sale colour.
 */
enum class DiscountType {
    BRANDED_MARKDOWN,
    CLEARANCE,
    SALE,
    UNSPECIFIED,
}
