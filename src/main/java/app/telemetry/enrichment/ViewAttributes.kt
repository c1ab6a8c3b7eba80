/*
 * Supplies the id and name of the given view as enrichment attributes.
 */
package app.telemetry.enrichment

import app.telemetry.util.addField
import app.views.ViewInfo

/**
 * Attribute supplier supplying view info.
 */
class ViewAttributes(private val view: ViewInfo) : AttributeSupplier {
	/**
	 * Both view fields are read on each call, and their keys share the view prefix.
	 */
	override fun getAttributes(): List<EnrichmentAttribute> = buildList<EnrichmentAttribute> {
		addField(this, "view.id", view.id)
		addField(this, "view.name", view.name)
	}

}
