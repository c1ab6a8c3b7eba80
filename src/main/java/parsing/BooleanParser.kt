package parsing

/** Reads the boolean flags that CMS content carries as text ("true", "1", "yes"; any case). */
object BooleanParser {
    fun parseBoolean(value: String): Boolean = value.trim().lowercase() in setOf("true", "1", "yes")
}
