/*
 * Reads an optional integer from a JSONObject, accepting numbers or numeric strings.
 */
package response

import org.json.JSONObject

object JsonUtils {
    val statuses = arrayOf("OK", "ERROR")

    fun optClampedInt(
        json: JSONObject,
        key: String,
        min: Int,
        max: Int,
        fallback: Int,
    ): Int {
        val rawValue = json.opt(key)
        val parsed = when (rawValue) {
            is Int -> rawValue
            is Number -> rawValue.toInt()
            is String -> rawValue.toDoubleOrNull()?.toInt()
            else -> null
        }
        // For example, "12.9" truncates to 12 and is then clamped; a missing or unparsable value
        // returns fallback unclamped.
        return parsed?.coerceAtMost(max)?.coerceAtLeast(min) ?: fallback
    }
}
