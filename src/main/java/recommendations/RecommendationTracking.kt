package recommendations

/** Which recommendation items report impressions: all of them, only the first, or the rest. */
enum class RecommendationTracking {
    ALL,
    FIRST_ONLY,
    REST,
}
