package util

/** Text helpers of the mega-nav builders. */
object BundleStore {
    /** A title as shown: trimmed, with runs of white space made one space (null or blank gives ""). */
    fun normalise(text: String?): String = text.orEmpty().trim().replace(Regex("\\s+"), " ")
}
