/*
 * Exposes a fixed, ordered list of four reserved parameter key strings.
 */
package analytics.events

object ReservedParameters {
	val reservedKeys: List<String> = listOf("push_status", "local_language_variant", "local_currency", "synoRio")
}
