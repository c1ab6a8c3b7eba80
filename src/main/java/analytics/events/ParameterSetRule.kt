package analytics.events

/**
 * parameterKeys is a Set, so key order and duplicates carry no meaning.
 */
data class ParameterSetRule(
    val parameterKeys: Set<String>,
    val resolvedEventName: String,
)
