/*
 * Exposes one map of property names to values, read as analytics properties.
 */
package app.plp2

interface DataMapProvider {
    val analyticsProperties: Map<String, Any>
}
