/*
 * Holds a nullable title and nullable item list; carries no Serializable annotation.
 */
package navigation2

data class PersonalisedRecommendations(
    val title : String?,
    val items : List<RecommendationItem>?
)
