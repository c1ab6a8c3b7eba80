/*
 * Converts an analytics map into a Dorsalin PropertiesList, leaving out entries whose value is
 * null.
 */
package app.analytics

import com.dorsalin.sdk.models.PropertiesList

object PropertiesMapper {
    /**
     * Converts Map<String, Any> to Dorsalin PropertiesList
     */
    fun Map<String, Any?>.toPropertiesList(): PropertiesList {
        val properties = buildMap { this@toPropertiesList.forEach { (key, value) -> value?.let { put(key, it) } } }
        // The PropertiesList gets a mutable HashMap copy, since the buildMap result is read-only.
        return PropertiesList(HashMap(properties))
    }
}
