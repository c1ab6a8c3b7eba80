package app.telemetry.enrichment

import app.logging.log
import java.util.TreeMap

/**
 * Class that aggregates attributes from different sources.
 */
class AttributeAggregator(
	private val suppliers: List<AttributeSupplier>
) {

	/**
	 * Aggregate attributes from the list of [suppliers].
	 *
	 * NOTE that the order of the suppliers may determine the order in which elements are aggregated as ultimately it is the last attribute of the same key that survives
	 * in case of a conflict.
	 *
	 * @return the aggregated attribute map.
	 */
	fun aggregateAttributes(): TreeMap<String, EnrichmentAttribute> {
		// TreeMap sorts by key, so the result is alphabetical, not in supplier order.
		val aggregateMap = TreeMap<String, EnrichmentAttribute>()
		suppliers.forEach {
			it.getAttributes().forEach { attribute ->
				if (aggregateMap.containsKey(attribute.key))
					// A conflict is only logged; the earlier value is still replaced.
					log("dtxEnrichment", "attribute aggregation: overriding existing attribute ${aggregateMap[attribute.key]} with $attribute")
				// The later supplier wins: if two suppliers give "view.id", the second value
				// stays.
				aggregateMap.put(attribute.key, attribute)
			}
		}
		return aggregateMap
	}
}
