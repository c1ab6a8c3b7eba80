package app.analytics

import android.os.Bundle
import app.firebase.BundleBuilder
import app.logging.AppLogger

/**
 * Transforms analytics payload data from a generic Map<String, Any> to Firebase Bundle objects
 * with appropriate type conversions for different value types.
 */
object FirebaseBundleMapper {
    // Firebase Analytics parameter name limitations
    private const val MAX_KEY_LENGTH = 40
    // Firebase Analytics parameter value limitations
    private const val MAX_STRING_VALUE_LENGTH = 500

    /**
     * Adds payload parameters to a Firebase Bundle with appropriate type conversions.
     *
     * Type mappings:
     * - String → putString, split into chunks when longer than 500 characters
     * - Int, Long → putLong ("index" Int → String with "_" suffix)
     * - Double, Float → putDouble
     * - Boolean → String
     * - Bundle → putBundle
     * - "items" Array of Bundles or List of Maps → putParcelableArray
     * - List containing non-primitives that are all Bundles → putParcelableArrayList
     * - Other Arrays and Lists: joined with "," when all primitives, otherwise toString()
     * - null → skipped
     * - Other types → toString() as String
     */
    fun BundleBuilder.addAnalyticsParams(analytics: Map<String, Any?>) {
        // Null values end in the empty null branch, so they are never written. Keys that share
        // their first 40 characters end up under one name, and the later entry overwrites the
        // earlier.
        analytics.forEach { (rawKey, value) ->
            // Check if property was originally mas_id, and if so skip if blank
            if (rawKey == "mas_id" && value.toString().isBlank()) return@forEach
            // For example, a 45-character key keeps only its first 40 characters.
            val key = if (rawKey.length > MAX_KEY_LENGTH) {
                AppLogger.warn("Analytics key '$rawKey' truncated to '${rawKey.take(MAX_KEY_LENGTH)}' for Firebase.")
                rawKey.take(MAX_KEY_LENGTH)
            } else {
                rawKey
            }

            when (value) {
                is String -> {
                    // Special handling for item_variant
                    if (rawKey == "item_variant") {
                        // A non-null result prefixes the value with "variant_". Otherwise spaces
                        // become underscores, so "Dark Blue" becomes "Dark_Blue". This value is
                        // never chunked, even past 500 characters.
                        val finalValue = if (value.toIntOrNull() != null) {
                            "variant_$value"
                        } else {
                            value.replace(" ", "_")
                        }
                        bundle.putString(key, finalValue)
                    } else {
                        // Values over 500 characters are stored only under suffixed keys, never
                        // under the plain key.
                        putChunkedString(key, value, bundle)
                    }
                }

                is Int -> {
                    // Handle when property is index to add suffix
                    if (rawKey == "index") {
                        // Index travels as a string with a trailing underscore, so 3 becomes "3_".
                        put(key, "${value}_")
                    } else {
                        // Ints widen to Long, so every integer parameter shares one bundle type.
                        bundle.putLong(key, value.toLong())
                    }
                }

                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Boolean -> put(key, value.toString())
                is Bundle -> bundle.putBundle(key, value)
                is Array<*> -> {
                    val isItemsKey = rawKey == "items"
                    val isBundles = value.all { it is Bundle }
                    when {
                        // An empty "items" array passes all{} and becomes an empty parcelable
                        // array.
                        isItemsKey && isBundles -> bundle.putParcelableArray(key, value.map { it as Bundle }.toTypedArray())
                        // For example, arrayOf("a", 1, true) becomes "a,1,true". An empty
                        // non-items array becomes "".
                        value.all { it is String || it is Number || it is Boolean } -> put(key, value.joinToString(","))
                        else -> put(key, value.toString())
                    }
                }

                is List<*> -> {
                    val isItemsKey = rawKey == "items"
                    val isMaps = value.all { it is Map<*, *> }
                    val isPrimitives = value.all { it is String || it is Number || it is Boolean }
                    val isBundles = value.all { it is Bundle }
                    when {
                        // An empty "items" list passes every all{} check and lands here as an
                        // empty parcelable array.
                        isItemsKey && isMaps -> bundle.putParcelableArray(key, value.map { (it as Map<String, Any?>).toBundle() }.toTypedArray())
                        // The !isPrimitives test keeps an empty list, which is also "all Bundles",
                        // out of this branch, so that list becomes "".
                        !isPrimitives && isBundles -> bundle.putParcelableArrayList(key, ArrayList(value.map { it as Bundle }))
                        isPrimitives -> put(key, value.joinToString(","))
                        else -> put(key, value.toString())
                    }
                }
                // Null values are skipped
                null -> { }
                else -> {
                    // Covers any type not matched above, such as maps outside "items" and custom
                    // objects.
                    put(key, value.toString())
                    AppLogger.debug("Analytics value for key '$key' of type ${value::class.java.simpleName} converted to String for Firebase.")
                }
            }
        }
    }

    /**
     * For example, 1200 characters become key_0 (500), key_1 (500) and key_2 (200).
     */
    fun putChunkedString(key: String, value: String, bundle: Bundle) {
        if (value.length <= MAX_STRING_VALUE_LENGTH) {
            bundle.putString(key, value)
            return
        }
        // Split into chunks of 500, adding index to key (e.g., key_0, key_1)
        value.chunked(MAX_STRING_VALUE_LENGTH).forEachIndexed { index, chunk ->
            bundle.putString("${key}_$index", chunk)
        }
    }

    /**
     * Converts a Map<String, Any> to a Firebase Bundle with appropriate type conversions.
     * This helper function is used for nested map conversions.
     */
    fun Map<String, Any?>.toBundle(): Bundle {
        val bundle = Bundle()

        // Unlike addAnalyticsParams, nothing is skipped here: mas_id is kept, and lists or arrays
        // are stringified.
        forEach { (rawKey, value) ->
            if (rawKey.length > MAX_KEY_LENGTH) {
                AppLogger.warn("Analytics key '$rawKey' truncated to '${rawKey.take(MAX_KEY_LENGTH)}' for Firebase.")
            }
            val key = if (rawKey.length > MAX_KEY_LENGTH) rawKey.take(MAX_KEY_LENGTH) else rawKey

            when (value) {
                is String -> {
                    // Special handling for item_variant
                    if (rawKey == "item_variant") {
                        val finalValue = if (value.toIntOrNull() != null) {
                            "variant_$value"
                        } else {
                            value.replace(" ", "_")
                        }
                        bundle.putString(key, finalValue)
                    } else {
                        putChunkedString(key, value, bundle)
                    }
                }

                is Int -> {
                    // Handle when property is index to add suffix
                    if (rawKey == "index") {
                        bundle.putString(key, "${value}_")
                    } else {
                        bundle.putLong(key, value.toLong())
                    }
                }

                is Long -> {
                    bundle.putLong(key, value)
                }

                is Double -> {
                    bundle.putDouble(key, value)
                }

                is Float -> {
                    bundle.putDouble(key, value.toDouble())
                }

                is Boolean -> {
                    // Booleans stay typed here, while the top-level mapper sends them as strings.
                    bundle.putBoolean(key, value)
                }

                is Bundle -> {
                    bundle.putBundle(key, value)
                }

                else -> {
                    // A null value reaches this branch and is stored as the string "null".
                    bundle.putString(key, value.toString())
                    AppLogger.debug("Analytics value for key '$key' of type ${value?.javaClass?.simpleName} converted to String for Firebase.")
                }
            }
        }

        return bundle
    }
}
