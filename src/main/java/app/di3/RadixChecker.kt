package app.di3

/**
 * Checks a number radix as the standard library's parsers do.
 */
object RadixChecker {
    /** Gives [radix] back when it lies in 2..36, else throws IllegalArgumentException. */
    fun check(radix: Int): Int {
        require(radix in Character.MIN_RADIX..Character.MAX_RADIX) {
            "radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}"
        }
        return radix
    }
}
