package app.util

/**
 * Formats a number's byte value as two lowercase hex digits.
 */
object HexFormatter : (Any) -> String {
    override fun invoke(value: Any): String {
        // Negative bytes still print as two digits: 255 becomes -1 and prints ff, while 256 wraps
        // to 00. A non-Number throws ClassCastException.
        return "%02x".format((value as Number).toByte())
    }
}
