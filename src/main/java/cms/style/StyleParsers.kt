/*
 * Parses CMS layout strings into numbers: orientation tokens into a width-to-height ratio and
 * spacing strings into EdgeInsets, giving null or zero insets instead of errors on bad input.
 */
package cms.style

import app.cms.modules.EdgeInsets
import java.util.regex.Pattern

object StyleParsers {
    fun parseOrientationRatio(value: String?): Float? {
        if (value == null || value.isEmpty()) {
            return null
        } else {
            // Example: "landscape_ratio16x9" gives 16/9 ≈ 1.78, while text around the token,
            // another prefix or a missing "x" part gives null.
            val pattern = Pattern.compile("^((?:portrait|landscape)_ratio(\\d+)x(\\d+))$")
            val matcher = pattern.matcher(value)
            if (matcher.matches()) {
                return kotlin.runCatching {
                    val width: Float = matcher.group(2)?.toFloat() ?: 1f
                    val height: Float = matcher.group(3)?.toFloat() ?: 1f
                    // A zero height gives null rather than an infinite ratio.
                    if (height == 0f) null else width / height
                }.getOrNull()
            } else {
                return null
            }
        }
    }

    fun parseSpacing(spacing: String): EdgeInsets {
        val values = spacing.trim().split(" ").map { it.trim() }
        // One value sets all sides and two set vertical then horizontal, so "8 16" gives 8 top and
        // bottom and 16 left and right; three values or any non-number give all zeros.
        return when (values.size) {
            1 -> {
                val v = values[0].toFloatOrNull() ?: return EdgeInsets(0f, 0f, 0f, 0f)
                return EdgeInsets(v, v, v, v)
            }

            2 -> {
                val topBottom = values[0].toFloatOrNull() ?: return EdgeInsets(0f, 0f, 0f, 0f)
                val leftRight = values[1].toFloatOrNull() ?: return EdgeInsets(0f, 0f, 0f, 0f)
                return EdgeInsets(topBottom, topBottom, leftRight, leftRight)
            }

            4 -> {
                val top = values[0].toFloatOrNull() ?: return EdgeInsets(0f, 0f, 0f, 0f)
                val right = values[1].toFloatOrNull() ?: return EdgeInsets(0f, 0f, 0f, 0f)
                val bottom = values[2].toFloatOrNull() ?: return EdgeInsets(0f, 0f, 0f, 0f)
                val left = values[3].toFloatOrNull() ?: return EdgeInsets(0f, 0f, 0f, 0f)
                return EdgeInsets(top, bottom, left, right)
            }
            else -> EdgeInsets(0f, 0f, 0f, 0f)
        }
    }
}
