/*
 * Holds an event's name, optional allowed-action set, and parameter-map transform.
 */
package analytics.events

data class EventConfig(
    val name: String,
    val allowedActions: Set<String>?,
    val parametersTransform: (Map<String, Any?>) -> Map<String, Any?>,
)
