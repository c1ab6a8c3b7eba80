package app.util

/** String helpers of the analytics and content code. */
object HashUtils {
    /** The pixel's category id: a stable hash of the three menu levels, "women|shoes|boots". */
    fun categoryId(level1: String, level2: String, level3: String): String =
        "$level1|$level2|$level3".hashCode().toUInt().toString(16)

    /** The parts joined in order. */
    @JvmStatic
    fun join(vararg parts: String): String = parts.joinToString("")
}
