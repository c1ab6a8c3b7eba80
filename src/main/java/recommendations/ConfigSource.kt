package recommendations

/**
 * The service a recommendation config fetches from; RecommendationsDelegate picks one from the
 * feature flags and the fetchers are chosen by it.
 */
enum class ConfigSource { RENDAVO, SYNORIO, IN_HOUSE }
