/*
 * Holds an enriched JSON object together with a list of enrichment attributes.
 */
package app.telemetry.enrichment

import org.json.JSONObject

data class EnrichedJsonContainer(val enrichedJson: JSONObject, val overriddenAttributes: List<EnrichmentAttribute>)
