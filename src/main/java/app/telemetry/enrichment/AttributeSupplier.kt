/*
 * Contract for sources that each return a list of key-value enrichment attributes.
 */
package app.telemetry.enrichment

interface AttributeSupplier {
	fun getAttributes(): List<EnrichmentAttribute>
}
