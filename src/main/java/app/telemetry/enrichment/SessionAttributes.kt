/*
 * Supplies the current session's instance id and session id as enrichment attributes.
 */
package app.telemetry.enrichment

import app.metrics.SessionInformationMetrics
import app.telemetry.util.addField

/**
 * Attribute supplier supplying session info.
 */
class SessionAttributes(val session: SessionInformationMetrics) : AttributeSupplier {
	/**
	 * The session is read on every call rather than captured when the supplier is constructed.
	 */
	override fun getAttributes(): List<EnrichmentAttribute> = buildList<EnrichmentAttribute> {
		addField(this, "dt.rum.instance.id", session.instanceId)
		addField(this, "dt.rum.sid", session.sessionId)
	}

}
