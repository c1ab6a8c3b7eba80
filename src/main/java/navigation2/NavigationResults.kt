package navigation2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Decoded by NavigationResultsSerializer, which fills absent string fields with "" and keeps only
 * the primaryZenmeBexItems that decode.
 */
@Serializable(with = NavigationResultsSerializer::class)
data class NavigationResults(
    val id: String,
    val language: String,
    val primaryZenmeBexItems: ArrayList<PrimaryZenmeBexItem>,
    val realm: String,
    val target: String,
    val territory: String,
    val title: String,
    val viewType: String
) {
}
