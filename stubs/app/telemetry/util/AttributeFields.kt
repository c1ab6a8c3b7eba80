// Stand-in for the monitoring agent's attribute helpers (the agent SDK is not served by any
// registry and the tree does not hold these): adds a key/value attribute to a supplier's list.
package app.telemetry.util

import app.telemetry.enrichment.EnrichmentAttribute

fun addField(list: MutableList<EnrichmentAttribute>, key: String, value: Any) {
    list.add(EnrichmentAttribute(key, value))
}

fun addFieldIfNotNull(list: MutableList<EnrichmentAttribute>, key: String, value: Any?) {
    if (value != null) addField(list, key, value)
}
