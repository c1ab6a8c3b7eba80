package app.recommendations.model

/** The page a recommendation request is made for. */
enum class RecommendationPlacement {
    PDP,
    BAG,
    SOFA_PDP,
}
