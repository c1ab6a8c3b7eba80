/*
 * Plain recommendation record which, unlike its neighbours, has no @Serializable annotation.
 */
package navigation2

data class RecommendationItem(
    val id: String,
    val title: String,
    val target: String
)
