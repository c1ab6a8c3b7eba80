/*
 * A single key paired with a value of any type. The aggregator keys its map by the key.
 */
package app.telemetry.enrichment

data class EnrichmentAttribute(val key: String, val value: Any)
