/*
 * Pairs a property key with a function that rewrites its string value.
 */
package analytics.events

data class PropertyMapping(
    val key: String,
    val valueTransform: (String) -> String,
)
