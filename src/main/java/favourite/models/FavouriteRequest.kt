/*
 * Holds an item number, an option code and an optional wrapped favourite style.
 */
package favourite.models

import melvavex.models.WrappedFavouriteStyle

data class FavouriteRequest(
    val itemNumber: String,
    val optionCode: String,
    val wrappedFavourite: WrappedFavouriteStyle?
)
