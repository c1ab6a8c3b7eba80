package analytics.events

/**
 * conditions is a Set, so key order and duplicates carry no meaning.
 */
data class ParameterSetRule(
    val eventName: String,
    val conditions: Set<String>,
)
