package melvavex.models

import kotlinx.serialization.Serializable

/** The favourites kept on the device, with the identifier they were saved for. */
@Serializable
data class LocalFavouritesData(
    val identifier: String,
    val items: List<WrappedFavouriteStyle>,
) {
    fun copyWithItems(items: List<WrappedFavouriteStyle>): LocalFavouritesData = copy(items = items)
}
