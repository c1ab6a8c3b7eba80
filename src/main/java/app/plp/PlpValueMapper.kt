/*
 * Converts a value by kind. Kind 0 casts to Int and returns Unit, kind 1 rebuilds a FilterValue
 * from a two-item list, and any other kind casts to String.
 */
package app.plp

class PlpValueMapper(
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                value as Int
                Unit
            }
            1 -> {
                val values = value as List<Any?>
                // A null text makes checkNotNull throw IllegalStateException.
                val text = values[0] as String?
                checkNotNull(text)
                val rawStyle = values[1]
                val specs = styleSpecs
                // A stored false or null means no style was saved
                val style = if (rawStyle == false || rawStyle == null) {
                    null
                } else {
                    specs.mapper.invoke(rawStyle) as FilterStyle?
                }
                FilterValue(text, style, null)
            }
            else -> value as String
        }
}
