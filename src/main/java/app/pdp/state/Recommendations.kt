package app.pdp.state

/**
 * Data class representing a collection of product recommendations.
 */
data class Recommendations(
    val pageName: String = "",
    val gaTag: String = "",
    val gaTitle: String = "",
    val title: String,
    val recommendations: List<Recommendation>,
    val loadingState: LoadingState = LoadingState.Initial
)
