/*
 * Pairs one segment key with its list of string values.
 */
package content.model

data class AudienceSegment(
    val key: String,
    val values: List<String>
)
