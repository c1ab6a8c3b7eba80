package app.pdp.mapper

import app.appcontrol.AppControlState
import app.config.ImageThumbType
import app.evvoro.api.PathBuilder

/**
 * What the gift-card mappers read besides the item: the country and currency in force (for
 * formatting delivery charges) and the image urls of the remote configuration.
 */
class ProductLabels(pathBuilder: PathBuilder) {
    val brandName: String get() = AppControlState.country.value.countryCodeAlpha2
    val categoryName: String get() = AppControlState.country.value.currencyCode
    val resources = ImageUrls(pathBuilder)

    class ImageUrls(private val pathBuilder: PathBuilder) {
        fun getImageUrl(type: ImageThumbType, vararg values: String): String = pathBuilder.buildPath(type, *values)
    }
}
