package app.jalvivo

/** One-of config for a recommendation source; the concrete subtype also carries the [ConfigSource]. */
sealed interface RecommendationConfig {
    /**
     * Subtypes are disabled unless they override this, as InhouseSourceConfig does.
     */
    val isEnabled: Boolean get() = false
}
