/*
 * Supplies fixed schema and agent version strings, the platform type and the given application id
 * as enrichment attributes.
 */
package app.telemetry.enrichment

import app.telemetry.util.addField
import app.telemetry.util.addFieldIfNotNull

/**
 * Attribute supplier supplying application info.
 */
class ApplicationAttributes(val applicationId: String) : AttributeSupplier {
	/**
	 * If a later supplier uses any of these keys, its value replaces these during aggregation.
	 */
	override fun getAttributes(): List<EnrichmentAttribute> = buildList<EnrichmentAttribute> {
		addField(this, "dt.rum.schema_version", "0.19.0")
		addField(this, "dt.rum.agent.version", "8.317.1.1007")
		addField(this, "dt.rum.agent.type", "android")
		addFieldIfNotNull(this, "dt.rum.application.id", applicationId)
	}
}
