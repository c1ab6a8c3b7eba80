/*
 * Pairs a Favourite with its size options and the code of the chosen option.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The secondary constructor fills selectedOptionCode with "-1", but the primary one has no
 * default, so decoding still requires that field in input.
 */
@Serializable
@SerialName("totalplatform.agents.melvavex.models.WrappedFavouriteStyle")
data class WrappedFavouriteStyle(
    val favourite: Favourite,
    val sizes: List<Favourite.SizeOption>,
    val selectedOptionCode: String
) {
    // selectedOptionCode defaults to "-1"
    constructor(favourite: Favourite, sizes: List<Favourite.SizeOption>) : this(favourite, sizes, "-1")
}
