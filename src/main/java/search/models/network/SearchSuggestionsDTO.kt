/*
 * Models a search-suggestions payload for kotlinx.serialization, nesting the echoed query, a found
 * count and a list of suggestions.
 */
package search.models.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchSuggestionsDTO(
  val response: Response
) {
  companion object

  @Serializable
  data class Response(
    @SerialName("q") val query: String,
    val numFound: Int,
    val suggestions: List<Suggestion>
  ) {
    companion object

    @Serializable
    data class Suggestion(
      @SerialName("q") val query: String,
      @SerialName("dq") val dataQuery: String
    ) {
      companion object
    }
  }
}
