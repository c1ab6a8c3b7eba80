/*
 * Holds display settings: a navigation position, a branding name and colour, and six image paths.
 */
package app.config3

data class Configuration(
    val navPosition: Int,
    val brandingName: String,
    val brandingColor: String,
    val titleImagePath: String,
    val homePreviewBookSlotImagePath: String,
    val homePreviewEditSlotImagePath: String,
    val homePreviewShopNowImagePath: String,
    val searchShopNowImagePath: String,
    val menuPromotionalImagePath: String
)
