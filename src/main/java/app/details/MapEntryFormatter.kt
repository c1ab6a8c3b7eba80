package app.details

/**
 * Formatter that displays Map entries as "key: value1, value2" format.
 */
class MapEntryFormatter : Function1<Map.Entry<String?, List<String>?>, String> {
    override fun invoke(entry: Map.Entry<String?, List<String>?>): String {
        val key = entry.key
        // For example, key "Accept" with ["a", "b"] gives "Accept: a, b"; a null key prints as
        // "null".
        val value = (entry.value as Iterable<*>).joinToString(", ")
        return "$key: $value"
    }
}
