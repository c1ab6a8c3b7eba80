/*
 * Serializable list of saved search strings, with an explicit serial name independent of its
 * package.
 */
package search.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.search.models.ui.RecentSearchEntity")
data class RecentSearchEntity(
    val savedSearches: List<String>
)
