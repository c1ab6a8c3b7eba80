package app.analytics

import java.io.Closeable

object AnalyticsUtils {
    /**
     * Builds a hierarchical category path string (e.g., "Men > Suits > Tops") from analytics map.
     * @param interaction The analytics payload map, can be null.
     * @return The formatted category path.
     */
    fun buildCategoryPath(
        interaction: Map<String, Any?>?
    ): String {
        val item3 = interaction?.get("item_category3")?.toString()?.takeIf { it.isNotBlank() }
        val item4 = interaction?.get("item_category4")?.toString()?.takeIf { it.isNotBlank() }
        val itemBase = interaction?.get("item_category")?.toString()?.takeIf { it.isNotBlank() }

        // Order is item_category3, then item_category4, then item_category, with missing or blank
        // levels dropped. For example "Suits", absent, "Men" gives "Suits > Men", and a null map
        // gives "".
        return listOfNotNull(item3, item4, itemBase).joinToString(" > ")
    }

    /**
     * Safely closes a resource and appropriately handles exceptions using Kotlin's suppression mechanism.
     * @param closeable The resource to close, can be null.
     * @param primaryException The original exception from the try block, if any.
     */
    fun closeQuietly(closeable: Closeable?, primaryException: Throwable?) {
        if (closeable == null) return

        // With no primary exception, a failure from close() propagates to the caller unchanged.
        if (primaryException == null) {
            // No primary exception, so let the close exception be the main one.
            closeable.close()
        } else {
            // A primary exception exists. Suppress any exception from close().
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                // The primary exception stays the one that is thrown, and the close failure
                // travels with it as a suppressed exception.
                primaryException.addSuppressed(closeException)
            }
        }
    }
}
