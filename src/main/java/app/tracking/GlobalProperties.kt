/*
 * Holds one process-wide property map; merges into it happen under a lock.
 */
package app.tracking

object GlobalProperties {
    val properties: MutableMap<String, Any?> = mutableMapOf()

    fun putProperties(newProperties: Map<String, Any?>) {
        synchronized(this) {
            properties.putAll(newProperties)
        }
    }
}
